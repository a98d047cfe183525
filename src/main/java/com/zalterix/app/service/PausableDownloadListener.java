/*
 * Receives the pausable download's callbacks and writes their results into the service's shared
 * fields. Progress saves the byte offset and percent so a paused download can resume. The end
 * callback stores the apk path, drops the url from the static active set and opens the install
 * screen. An error marks the update as failed.
 */
package com.zalterix.app.service;

import android.content.Intent;

import com.android.app.lib.network.DownloadListener;
import com.android.app.lib.utils.CommonUtil;
import com.zalterix.app.activity.InstallApkActivity;

import java.io.File;

/**
 * Follows the pausable download: keeps the break point and percent for a resume, shows the
 * progress and, once the apk is there, offers to install it.
 */
class PausableDownloadListener implements DownloadListener {
	final PausableDownloadService service;

	PausableDownloadListener(PausableDownloadService service) {
		this.service = service;
	}

	@Override
	public void onStart(int length) {
		// The total size reported at the start is kept for the resume and percent logic.
		service.apkSize = length;
		PausableDownloadService.downloading = true;
	}

	@Override
	public void onProgress(int length, int downloaded) {
		service.breakpointOffset = downloaded;
		// The multiply is done in long so large files don't overflow. 30,000,000 × 100 would
		// exceed int. For example, 500,000 of 2,000,000 bytes gives 25, and a length of 0 gives 0.
		service.updatePercent = length > 0 ? (int) (downloaded * 100L / length) : 0;
		service.savePreferences();
		service.updateNoticeUI(service.updatePercent);
	}

	@Override
	public void onEnd(File file) {
		PausableDownloadService.downloading = false;
		service.apkFile = file;
		service.breakpointOffset = 0;
		// The offset is reset to 0 so a later download starts fresh instead of resuming past the
		// end.
		service.updatePercent = 100;
		service.savePreferences();
		// commit writes the path at once, before the install screen and the notification's install
		// action read it.
		CommonUtil.getJdSharedPreferences().edit().putString("jd_app_install_file", file.getPath()).commit();
		// activeUrls is static and shared, so it is changed under its own lock.
		synchronized (PausableDownloadService.activeUrls) {
			PausableDownloadService.activeUrls.remove(service.appUrl);
		}
		Intent intent = new Intent(service, InstallApkActivity.class);
		intent.putExtra("upgradeState", Integer.parseInt(CommonUtil.getStringFromPreference("app_upgrade", "2")));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(intent);
	}

	@Override
	public void onError(String message) {
		PausableDownloadService.downloading = false;
		// Only this error path sets the failed flag here. UpdateDownloadListener clears it after a
		// successful download.
		CommonUtil.putBooleanToPreference("jd_app_update_failed", true);
		service.onDownloadError();
	}
}
