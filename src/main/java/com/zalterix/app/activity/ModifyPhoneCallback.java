/*
 * Handles the phone number change response. Code "0" with an empty errorCode is success: it posts
 * ReloginTask to log out on the main thread, opens LoginActivity and finishes. A non-empty
 * errorCode maps 100, 103, 105 and 102 to toasts, and a non-zero code shows a generic failure.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class ModifyPhoneCallback extends JsonRequest {

	final ModifyPhoneActivity activity;

	ModifyPhoneCallback(ModifyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy proxy) {
		activity.logDebug(proxy.toString());
		if ("0".equals(proxy.optString("code"))) {
			String errorCode = proxy.optString("errorCode");
			if(TextUtils.isEmpty(errorCode)){
				Intent intent = new Intent(activity,LoginActivity.class);
				ModifyPhoneActivity.runOnMainThread(new ReloginTask(this));
				activity.startActivity(intent);
				activity.finish();
			}else{
				if("100".equals(errorCode)){//验证码错误
					activity.showToastOnUi("验证码错误");
				}else if("103".equals(errorCode)){
					activity.showToastOnUi("用户不存在");
				}else if("105".equals(errorCode)){
					activity.showToastOnUi("两次密码不一样");
				}else if("102".equals(errorCode)){
					// An errorCode outside these four shows nothing.
					activity.showToastOnUi("修改的新手机号码存在，无法修改");
				}
			}
		} else {
			activity.showToastOnUi("手机号码修改失败，请稍后重试");
		}
	}
}
