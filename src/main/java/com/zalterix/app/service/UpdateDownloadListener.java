/*
 * Receives the update download's callbacks and writes their results into UpdateService's fields.
 * Progress saves the offset and percent for a resume and refreshes the notification. The end
 * callback records the apk, clears the failed flag, opens the install screen and stops the
 * service. An error frees the url and leaves recovery to the service.
 */
package com.zalterix.app.service;

import android.content.Intent;

import com.android.app.lib.network.DownloadProgressListener;
import com.android.app.lib.utils.CommonUtil;
import com.zalterix.app.activity.InstallApkActivity;

import java.io.File;

/**
 * Follows the update download: keeps the break point and percent for a resume, shows the progress
 * and, once the apk is there, offers to install it.
 */
class UpdateDownloadListener implements DownloadProgressListener {
	final UpdateService service;

	UpdateDownloadListener(UpdateService service) {
		this.service = service;
	}

	@Override
	public void onStart(int length) {
		service.apkSize = length;
		UpdateService.downloading = true;
	}

	@Override
	public void onProgress(int length, int downloaded) {
		service.breakpointOffset = downloaded;
		// The multiply is done in long to avoid int overflow. For example, 750,000 of 3,000,000
		// bytes gives 25, and a length of 0 gives 0.
		service.updatePercent = length > 0 ? (int) (downloaded * 100L / length) : 0;
		service.savePreferences();
		service.updateNoticeUI(service.updatePercent);
	}

	@Override
	public void onEnd(File file) {
		UpdateService.downloading = false;
		service.apkFile = file;
		service.breakpointOffset = 0;
		service.updatePercent = 100;
		service.savePreferences();
		CommonUtil.getJdSharedPreferences().edit().putString("jd_app_install_file", file.getPath()).commit();
		// A successful download clears any failure recorded earlier.
		CommonUtil.putBooleanToPreference("jd_app_update_failed", false);
		// The url is removed under the shared lock so another download of it can start later.
		synchronized (UpdateService.activeUrls) {
			UpdateService.activeUrls.remove(service.appUrl);
		}
		Intent intent = new Intent(service, InstallApkActivity.class);
		intent.putExtra("upgradeState", Integer.parseInt(CommonUtil.getStringFromPreference("app_upgrade", "2")));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(intent);
		// The service stops only after the install screen has been launched, since that intent is
		// started from the service's context.
		service.stopDownloadService();
	}

	@Override
	public void onError(String message) {
		UpdateService.downloading = false;
		// The url is also removed on error, so a retry is not blocked as already active.
		synchronized (UpdateService.activeUrls) {
			UpdateService.activeUrls.remove(service.appUrl);
		}
		service.onDownloadError();
	}
}
