package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * Answer to signIn: success marks the button as signed; a refusal shows its message.
 */
class SignInReqest extends JsonRequest {
	final SignActivity activity;

	SignInReqest(SignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		if ("0".equals(json.optString("code")) && TextUtils.isEmpty(json.optString("errorCode"))) {
			SignActivity.runOnMainThread(new SignInDoneTask(activity));
		} else {
			String msg = json.optString("errorMsg");
			activity.showToastOnUi(TextUtils.isEmpty(msg) ? "签到失败，请稍后再试" : msg);
		}
	}
}
