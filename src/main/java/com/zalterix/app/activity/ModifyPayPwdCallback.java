/*
 * Handles the pay-password change response. Code "0" with no errorCode shows success and finishes
 * the activity; errorCode 102 means the two new passwords differ and 101 a wrong old password; a
 * non-zero code shows a retry toast.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class ModifyPayPwdCallback extends JsonRequest {

	final ModifyPayPWDActivity activity;

	ModifyPayPwdCallback(ModifyPayPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy proxy) {
		String code = proxy.optString("code");
		if ("0".equals(code)) {
			String errorCode = proxy.optString("errorCode");
			if (!TextUtils.isEmpty(errorCode)) {
				if ("102".equals(errorCode)) {
					// 在重新输入新密码的时候输入和第一次输入不一样
					activity.showToastOnUi("两次密码不一致");
				} else if ("101".equals(errorCode)) {
					activity.showToastOnUi("旧密码输入错误，请重新输入");
				} else {
					// Any other errorCode falls back to a bad-data message.
					activity.showToastOnUi("服务器返回数据异常");
				}
			} else {
				// 成功的话直接退出界面
				activity.showToastOnUi("修改支付密码成功！");
				activity.finish();
			}
		} else {
			activity.showToastOnUi("密码修改失败，请稍后重试");
		}
	}
}
