/*
 * Handles a new top-level comment's response: code "0" shows a success toast, hides the keyboard,
 * clears the input on the main thread and reloads the post detail; any other code shows a failure
 * toast.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class CommentSubmitCallback extends JsonRequest {

	final CommentSubmitListener2 parent;

	CommentSubmitCallback(CommentSubmitListener2 parent) {
		this.parent = parent;
	}

	@Override
	public void handleResponse(JSONObjectProxy proxy) {
		if ("0".equals(proxy.optString("code"))) {
			parent.activity.showToastOnUi("评论成功");
			parent.activity.hideKeyboard(parent.activity.commentInput);
			MarketDetailActivity.runOnMainThread(new CommentClearTask(this));
			parent.activity.reloadDetail();
		} else {
			parent.activity.showToastOnUi("评论失败，请稍后重试");
		}
	}
}
