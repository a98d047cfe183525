/*
 * When the code is "0", stores myPostCommentFlag in MineActivity.postCount and posts
 * MyPostFlagTask to update the unread dot; other codes change nothing.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

// 判断“我的广文”是否有数字标记
class MyPostFlagCallback extends JsonRequest {

	final MineActivity activity;

	MyPostFlagCallback(MineActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(JSONObjectProxy json) {
		String code = json.optString("code");
		if ("0".equals(code)) {
			activity.logDebug("json = " + json.toString());
			activity.postCount = json.optInt("myPostCommentFlag");
			MineActivity.runOnMainThread(new MyPostFlagTask(this));
		}
	}
}
