/*
 * Handles the login password change response: errorCode 105 and 104 get specific toasts, other
 * error codes a generic one, and a non-zero code a failure toast.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class ModifyPwdCallback extends JsonRequest {

	final ModifyPWDActivity activity;

	ModifyPwdCallback(ModifyPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy proxy) {
		final String code = proxy.optString("code");
		if ("0".equals(code)) {
			String errorCode = proxy.optString("errorCode");
			if (!TextUtils.isEmpty(errorCode)) {
				if ("105".equals(errorCode)) {// 在重新输入新密码的时候失败
					activity.showToastOnUi("两次密码不一致");
				} else if ("104".equals(errorCode)) {// 在旧密码输入错误的时候
					activity.showToastOnUi("旧密码输入错误，请重新输入");
				} else {
					activity.showToastOnUi("系统异常,请稍后再试");
				}
			} else {// 密码成功了 退出账号
				activity.showToastOnUi("密码修改成功，请重新登录");
				// 注销登录
				activity.confirmLogout(false);
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
		} else {
			activity.showToastOnUi("密码修改失败，请稍后重试");
		}
	}
}
