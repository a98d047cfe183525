package com.zalterix.app.utils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.callback.LoggingRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the avatar's uploadImage: the returned url becomes the user's "avatar" through
 * updateUserInfo.
 */
class AvatarUploadRequest extends JsonRequest {

	@Override
	public void handleResponse(JSONObjectProxy json) {
		JSONArray urls = json.optJSONArray("urlItems");
		if (!"0".equals(json.optString("code")) || urls == null || urls.optJSONObject(0) == null) {
			return;
		}
		JSONObject params = new JSONObject();
		try {
			params.put("avatar", urls.optJSONObject(0).optString("url"));
			params.put("avatarFlag", "1");
		} catch (Exception e) {
			return;
		}
		new LoggingRequest().post("updateUserInfo", params);
	}
}
