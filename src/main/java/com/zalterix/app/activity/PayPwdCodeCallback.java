/*
 * Handles the reply to a pay-password verification code request. When the code was not sent, it
 * shows a toast and zeroes the activity's countdown.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class PayPwdCodeCallback extends JsonRequest {
	final FindPayPwdActivity activity;

	PayPwdCodeCallback(FindPayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		activity.logDebug(json.toString());
		if ("0".equals(json.optString("code"))) {
			// Code "0" with a non-empty errorCode is still a failure. errorMsg is shown if
			// present, and a fixed text otherwise.
			if (!TextUtils.isEmpty(json.optString("errorCode"))) {
				String msg = json.optString("errorMsg");
				if (!TextUtils.isEmpty(msg)) {
					activity.showToastOnUi(msg);
				} else {
					activity.showToastOnUi("错误信息获取失败");
				}
				// With countdown at 0, the next tick of PayPwdCountdownHandler shows 0, finds no
				// positive count and restores the button.
				activity.countdown = 0;
			}
		} else {
			activity.showToastOnUi("验证码获取失败,请稍后重试");
			activity.countdown = 0;
		}
	}
}
