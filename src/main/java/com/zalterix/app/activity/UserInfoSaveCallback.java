package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.utils.PrefUtil;

/**
 * Answer to the profile save: on success the mine tab reloads the session ("updateuserinfo" 2)
 * and the screen closes.
 */
class UserInfoSaveCallback extends JsonRequest {
	final UserBaseInfoActivity activity;

	UserInfoSaveCallback(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		if ("0".equals(json.optString("code")) && TextUtils.isEmpty(json.optString("errorCode"))) {
			PrefUtil.putPreference("updateuserinfo", "2");
			activity.showToastOnUi("保存成功");
			activity.finish();
		} else {
			String msg = json.optString("errorMsg");
			activity.showToastOnUi(TextUtils.isEmpty(msg) ? "保存失败，请稍后再试" : msg);
		}
	}
}
