package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * updateUserInfo reply on OrderDetailActivy: logs in again so the profile holds the new fields.
 */
class UpdateUserInfoTask extends JsonRequest {
	final OrderDetailActivy activity;

	UpdateUserInfoTask(OrderDetailActivy activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		activity.logDebug(json.toString());
		activity.autoLogin(null);
	}
}
