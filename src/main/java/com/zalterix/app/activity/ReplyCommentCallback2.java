/*
 * Handles the reply response like CommentSubmitCallback, but on success posts
 * ReplyCommentSuccessTask, which also resets the hint and reply target, before reloading the
 * detail.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class ReplyCommentCallback2 extends JsonRequest {

	final CommentSubmitListener2 parent;

	ReplyCommentCallback2(CommentSubmitListener2 parent) {
		this.parent = parent;
	}

	@Override
	public void handleResponse(JSONObjectProxy proxy) {
		if ("0".equals(proxy.optString("code"))) {
			parent.activity.showToastOnUi("评论成功");
			parent.activity.hideKeyboard(parent.activity.commentInput);
			MarketDetailActivity.runOnMainThread(new ReplyCommentSuccessTask(this));
			parent.activity.reloadDetail();
		} else {
			parent.activity.showToastOnUi("评论失败，请稍后重试");
		}
	}
}
