package com.android.app.lib.utils;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.app.lib.MLibApp;

import java.io.File;

/**
 * Steps of an app upgrade: its progress, the install, stopping the download services and the
 * upgrade events for statistics (written to the log).
 */
public class ApplicationUpgradeHelper {

	static final String UPDATE_SERVICE = ".service.UpdateService";
	static final String PAUSABLE_SERVICE = ".service.PausableDownloadService";

	/** The saved download progress in percent. */
	public static int downLoadPercent() {
		return CommonUtil.getIntFromPreference("app_update_percent", 0);
	}

	/**
	 * Hands the apk to the system installer; false when the file is not there.
	 */
	public static boolean installApk(String path) {
		if (path == null || path.length() == 0 || !new File(path).isFile()) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			MLibApp.getInstance().startActivity(intent);
			return true;
		} catch (RuntimeException e) {
			Log.w("ApplicationUpgradeHelper", "no installer", e);
			return false;
		}
	}

	/** Stops the download services. */
	public static void shutdownUploadService() {
		MLibApp app = MLibApp.getInstance();
		app.stopService(new Intent().setClassName(app, app.getPackageName() + UPDATE_SERVICE));
		app.stopService(new Intent().setClassName(app, app.getPackageName() + PAUSABLE_SERVICE));
	}

	public static void reportCancelEvent() {
		Log.i("ApplicationUpgradeHelper", "upgrade cancelled");
	}

	public static void reportInstallEvent() {
		Log.i("ApplicationUpgradeHelper", "upgrade install");
	}
}
