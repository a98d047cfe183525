/*
 * Receives the home badge counters, copies them onto HomeActivity and posts FlagCheckRunnable to
 * the main thread to compare them.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class HomeFlagCallback extends JsonRequest {
	final HomeActivity activity;

	HomeFlagCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		// Cleared before the code check, so a reply whose code is not "0" still leaves
		// clickHandled false.
		activity.clickHandled = false;
		if ("0".equals(json.optString("code"))) {
			activity.logDebug("json = " + json.toString());
			// optInt gives 0 for an absent key, so a missing counter is stored as zero.
			activity.marketFlag = json.optInt("postFlag1");
			activity.jobFlag = json.optInt("postFlag2");
			activity.noticeFlag = json.optInt("noticeFlag");
			activity.lifeFlag = json.optInt("eShengHuoFlag");
			activity.pointFlag = json.optInt("myIntegral");

			HomeActivity.runOnMainThread(new FlagCheckRunnable(this));
		}
	}
}
