/*
 * Handles the reply to a pay-password reset. Code "0" with an empty errorCode counts as success
 * and finishes FindPayPwdActivity.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class PayPwdResetCallback extends JsonRequest {
	final FindPayPwdActivity activity;

	PayPwdResetCallback(FindPayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		activity.logDebug(json.toString());
		if ("0".equals(json.optString("code"))) {
			String error = json.optString("errorCode");
			if (TextUtils.isEmpty(error)) {
				activity.showToastOnUi("支付密码重置成功");
				activity.finish();
			} else if ("100".equals(error)) {
				activity.showToastOnUi("验证码错误");
			} else if ("103".equals(error)) {
				activity.showToastOnUi("用户不存在");
			} else {
				activity.showToastOnUi("密码重置失败，请稍后再试");
			}
		} else {
			activity.showToastOnUi("密码重置失败，请稍后再试");
		}
	}
}
