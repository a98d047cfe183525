/*
 * Turns the JSON reply to a rent request into UI feedback on BicycleRentActivity: the server's
 * error text as a toast, otherwise a success or failure task run on the main thread.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class BicycleRentCallback extends JsonRequest {
	final BicycleRentActivity activity;
	BicycleRentCallback(BicycleRentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy jsonProxy) {
		activity.logDebug(jsonProxy.toString());
		// Code "0" with an empty errorCode means success; a non-empty errorCode shows errorMsg
		// instead.
		if ("0".equals(jsonProxy.optString("code"))) {
			String errCode = jsonProxy.optString("errorCode");
			String errMsg = jsonProxy.optString("errorMsg");
			if (!TextUtils.isEmpty(errCode)) {
				activity.showToastOnUi(errMsg);
			} else {
				BicycleRentActivity.runOnMainThread(new SubmitSuccessTask(this));
			}
		} else {
			BicycleRentActivity.runOnMainThread(new CarRentFailTask(this));
		}
	}
}
