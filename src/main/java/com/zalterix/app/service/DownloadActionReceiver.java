/*
 * Handles the notification's button actions for PausableDownloadService by working on the
 * service's fields and methods directly. Pause stops the task and saves the resume state. Continue
 * starts a new task only when none is running. Install opens the file path that the download
 * listener stored. Any other action stops the service.
 */
package com.zalterix.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.app.lib.network.OrderCacheProvider;
import com.android.app.lib.utils.ApplicationUpgradeHelper;
import com.android.app.lib.utils.CommonUtil;

/**
 * The notification's buttons: pause keeps the break point, continue resumes from it, install
 * hands the downloaded apk to the system; the service's own action stops it.
 */
class DownloadActionReceiver extends BroadcastReceiver {
	final PausableDownloadService service;

	DownloadActionReceiver(PausableDownloadService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Clearing the shared downloading flag and saving preferences keeps the break point, so a
		// later continue resumes from it.
		if ("PausableDownloadService.Pause".equals(action)) {
			if (service.downloadTask != null) {
				service.downloadTask.stop();
			}
			PausableDownloadService.downloading = false;
			service.savePreferences();
		} else if ("PausableDownloadService.Download".equals(action)) {
			// Starts only when there is no task or the last one has finished, so repeated taps on
			// continue do not run two downloads.
			if (service.downloadTask == null || service.downloadTask.isDone()) {
				service.startDownload(OrderCacheProvider.getInstance(), service);
			}
		} else if ("PausableDownloadService.Install".equals(action)) {
			// Collapses the status bar first so the install prompt is not hidden behind it.
			PausableDownloadService.collapseStatusBar(context);
			// This is the path that PausableDownloadListener.onEnd stores once the apk has
			// finished downloading.
			ApplicationUpgradeHelper.installApk(CommonUtil.getStringFromPreference("jd_app_install_file", ""));
		} else {
			// Any action other than the three above stops the whole download service.
			service.stopDownloadService();
		}
	}
}
