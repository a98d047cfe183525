/*
 * Handles the sign-in reply for a tapped home item. It either sends the user to update their
 * personal details or launches the item's intentAction with the signInFlag value attached.
 */
package com.zalterix.app.activity;

import android.content.Intent;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.HomeItem;

class SignInCallback extends JsonRequest {
	final HomeActivity activity;
	private final HomeItem item;

	SignInCallback(HomeActivity activity, HomeItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		json.optString("code");
		String type = json.optString("signInFlag");

		// completePersonalDetails "1" takes precedence. Only otherwise is the item's own intent
		// started, carrying signInFlag as a string.
		if ("1".equals(json.optString("completePersonalDetails"))) {
			activity.gotoUpdateInfo();
		} else {
			Intent intent = new Intent(item.intentAction);
			intent.putExtra("signInFlag", type);
			activity.startActivity(intent);
		}
	}
}
