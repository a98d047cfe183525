package com.zalterix.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.android.app.lib.utils.CommonUtil;
import com.zalterix.app.activity.InstallApkActivity;

/**
 * Started by a tap on the download notification: once the apk is downloaded it opens the
 * install prompt, then stops.
 */
public class InstallApkService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!TextUtils.isEmpty(CommonUtil.getStringFromPreference("jd_app_install_file", ""))) {
			Intent install = new Intent(this, InstallApkActivity.class);
			install.putExtra("upgradeState", Integer.parseInt(CommonUtil.getStringFromPreference("app_upgrade", "2")));
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(install);
		}
		stopSelf();
		return START_NOT_STICKY;
	}
}
