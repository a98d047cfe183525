/*
 * Reads the wash status from the server: washAvailable becomes true for code "0" with status "1",
 * and false for code "0" with any other status.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class HomeStatusCallback extends JsonRequest {
	final HomeActivity activity;

	HomeStatusCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		String code = json.optString("code");
		String type = json.optString("status");
		// msg is stored before the code check, so pendingAction changes even when code is not "0",
		// while washAvailable keeps its earlier value.
		activity.pendingAction = json.optString("msg");

		if ("0".equals(code)) {
			if ("1".equals(type)) {
				activity.washAvailable = true;
			} else {
				activity.washAvailable = false;
			}
		}
	}
}
