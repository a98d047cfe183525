package com.zalterix.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * Answer to rentInPre, the check made before renting: when the server allows it the rent screen
 * opens (its result reloads the list), otherwise its message is shown.
 */
class RentInPreRequest extends JsonRequest implements Runnable {

	final RentInPreClickListener listener;

	RentInPreRequest(RentInPreClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		listener.activity.logDebug(json.toString());
		if ("0".equals(json.optString("code")) && TextUtils.isEmpty(json.optString("errorCode"))) {
			BicycleRentOrderActivity.runOnMainThread(this);
		} else if (!TextUtils.isEmpty(json.optString("errorMsg"))) {
			listener.activity.showToastOnUi(json.optString("errorMsg"));
		} else {
			listener.activity.showToastOnUi("租车失败,请稍后重试");
		}
	}

	@Override
	public void run() {
		Intent intent = new Intent(listener.activity, BicycleRentActivity.class);
		listener.activity.startActivityForResult(intent, 0);
	}
}
