/*
 * Handles the reply to a password reset. Code "0" with an empty errorCode shows a success toast
 * and finishes FindPwdActivity.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class PwdResetCallback extends JsonRequest {
	final FindPwdActivity activity;

	PwdResetCallback(FindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		activity.logDebug(json.toString());
		if ("0".equals(json.optString("code"))) {
			String error = json.optString("errorCode");
			if (TextUtils.isEmpty(error)) {
				activity.showToastOnUi("密码重置成功,请使用新密码登录");
				activity.finish();
			} else if ("100".equals(error)) {
				// Only errorCode "100" and "103" have messages, so any other errorCode under code
				// "0" shows no toast at all.
				activity.showToastOnUi("验证码错误");
			} else if ("103".equals(error)) {
				activity.showToastOnUi("用户不存在");
			}
		} else {
			activity.showToastOnUi("密码重置失败，请稍后再试");
		}
	}
}
