/*
 * Builds and sends a comment from the post detail page. The adapter's reply target id picks the
 * route: 0 sends a new comment on the post to commentSubmit through CommentSubmitCallback, any
 * other value sends a reply to replyCommentSubmit through ReplyCommentCallback2.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

import org.json.JSONObject;

class CommentSubmitListener2 implements View.OnClickListener {

	final MarketDetailActivity activity;

	CommentSubmitListener2(MarketDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Drops rapid repeat taps so one comment is not sent twice.
		if(AppHelper.isClickTooFast())		return;
		if (activity.checkEmpty(activity.commentInput)) {
			activity.showToastOnUi("评论内容为空");
		} else {
			JSONObject json = new JSONObject();
			try {
				json.put("content", activity.getTextOf(activity.commentInput));
				json.put("location", "talk_comment$value$");
				if (0 != activity.commentAdapter.getReplyTargetId()) {
					// A reply sends postId, parentCommentId and parentCommentUserId as strings,
					// the last filled from the target floor; a plain comment sends only the post
					// id under id.
					json.put("postId", new StringBuilder().append(activity.post.id).toString());
					json.put("parentCommentId", new StringBuilder().append(activity.commentAdapter.getReplyTargetId()).toString());
					json.put("parentCommentUserId", new StringBuilder().append(activity.commentAdapter.getReplyTargetFloor()).toString());
				} else {
					json.put("id", activity.post.id);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (0 != activity.commentAdapter.getReplyTargetId()) {
				// 回复消息
				new ReplyCommentCallback2(this).post("replyCommentSubmit", json);
				return;
			} else {
				// 评论消息
				new CommentSubmitCallback(this).post("commentSubmit", json);
			}
		}
	}

}
