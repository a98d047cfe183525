/*
 * Handles a verification code request on ModifyPhoneActivity; on a non-zero code or a non-empty
 * errorCode it shows the server's errorMsg or a fallback toast and zeroes countdown.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class ModifyPhoneCodeCallback extends JsonRequest {

	final ModifyPhoneActivity activity;

	ModifyPhoneCodeCallback(ModifyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy proxy) {
		activity.logDebug(proxy.toString());
		if ("0".equals(proxy.optString("code"))) {
			String errorCode = proxy.optString("errorCode");
			if (!TextUtils.isEmpty(errorCode)) {
				String errorMsg = proxy.optString("errorMsg");
				if (!TextUtils.isEmpty(errorMsg)) {
					activity.showToastOnUi(errorMsg);
				} else {
					activity.showToastOnUi("错误信息获取失败");
				}
				// With countdown at 0, CountdownHandler's next tick restores the get-code button
				// instead of counting on.
				activity.countdown = 0;
			}
		} else {
			activity.showToastOnUi("验证码获取失败,请稍后重试");
			activity.countdown = 0;
		}
	}
}
