/*
 * Receives the checkVersion answer. When the code is "0", onEnd saves the version number and
 * description, and then, only for a user's check, either shows a toast or starts the update
 * service with the download details. A non-zero code goes to onError, which shows a toast only on
 * a user's check, so the start-up check stays silent.
 */
package com.android.app.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.http.RequestError;
import com.android.app.lib.http.RequestListener;
import com.android.app.lib.http.RequestParams;
import com.android.app.lib.http.RequestResult;

import org.json.JSONObject;

/**
 * Handles the checkVersion answer for GlobalInitialization.
 */
class VersionListener implements RequestListener {

	private final Context context;
	private final boolean download;

	VersionListener(Context context, boolean download) {
		this.context = context;
		this.download = download;
	}

	@Override
	public void onReady(RequestParams params) {
	}

	@Override
	public void onEnd(RequestResult result) {
		JSONObject answer = result.getJsonObject();
		if (!"0".equals(answer.optString("code"))) {
			onError(null);
			return;
		}
		String versionNum = answer.optString("versionNum");
		String url = answer.optString("url");
		CommonUtil.getJdSharedPreferences().edit().putString("versionNum", versionNum)
				.putString("APP_UPDATE_VERSION_DESCRIPTION", answer.optString("description"))
				.commit();
		if (!download) {
			return;
		}
		// A missing version, a missing url, or a version equal to the installed name all count as
		// up to date.
		if (TextUtils.isEmpty(versionNum) || TextUtils.isEmpty(url)
				|| versionNum.equals(StatisticsReportUtil.getSoftwareVersionName())) {
			ToastUtils.showToast(context, "已是最新版本");
			return;
		}
		Intent intent = new Intent().setClassName(context,
				context.getPackageName() + ApplicationUpgradeHelper.UPDATE_SERVICE);
		intent.putExtra("app_url", url);
		intent.putExtra("app_version", versionNum);
		// A missing upgradeState defaults to 2, and a missing apkSize to -1.
		intent.putExtra("app_upgrade", String.valueOf(answer.optInt("upgradeState", 2)));
		intent.putExtra("app_apksize", answer.optInt("apkSize", -1));
		intent.putExtra("APP_UPDATE_CLICK_TS", String.valueOf(System.currentTimeMillis()));
		context.startService(intent);
	}

	@Override
	public void onError(RequestError error) {
		if (download) {
			ToastUtils.showToast(context, "检查更新失败，请稍后再试");
		}
	}
}
