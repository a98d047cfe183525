package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * updateUserInfo reply on CanteenOrderDetailActivy: logs in again so the profile holds the new
 * fields.
 */
class UserInfoUpdateTask extends JsonRequest {
	final CanteenOrderDetailActivy activity;

	UserInfoUpdateTask(CanteenOrderDetailActivy activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		activity.logDebug(json.toString());
		activity.autoLogin(null);
	}
}
