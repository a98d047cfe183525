package com.android.app.lib.utils;

import android.content.Context;

import com.android.app.lib.MLibApp;
import com.android.app.lib.configuration.Configuration;
import com.android.app.lib.http.HttpSetting;
import com.android.app.lib.login.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start-up work and the version check. The check posts functionId "checkVersion" with
 * {versionName}; the answer's versionNum and description are kept in the preferences
 * ("versionNum", "APP_UPDATE_VERSION_DESCRIPTION"), and on a user's check a newer version with
 * a url is downloaded by the update service (upgradeState 1 forced, 2 normal; apkSize bytes).
 */
public class GlobalInitialization {

	/** Loads the settings and learns the newest version (no download). */
	public static void initNetwork() {
		Configuration.getProperty("server.host");
		requestVersion(MLibApp.getInstance(), false);
	}

	/** Checks for a newer version and starts its download, or says the app is up to date. */
	public static void checkVersion(Context context) {
		requestVersion(context, true);
	}

	private static void requestVersion(Context context, boolean download) {
		JSONObject params = new JSONObject();
		try {
			params.put("versionName", StatisticsReportUtil.getSoftwareVersionName());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		HttpSetting setting = new HttpSetting();
		setting.setFunctionId("checkVersion");
		setting.setJsonParams(params);
		setting.setOnline(NetworkUtils.isNetworkAvailable());
		setting.setListener(new VersionListener(context.getApplicationContext(), download));
		MLibApp.getInstance().getHttpGroupaAsynPool().add(setting);
	}
}
