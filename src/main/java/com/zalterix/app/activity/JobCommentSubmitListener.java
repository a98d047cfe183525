/*
 * Send button handler for post comments. It ignores rapid repeat taps and empty input, builds a
 * JSON body, and posts it either as a reply or as a new comment. The adapter's reply target id
 * picks the mode: a non-zero id sends replyCommentSubmit, handled by JobReplyCallback; zero sends
 * commentSubmit, handled by JobCommentCallback.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

import org.json.JSONObject;

class JobCommentSubmitListener implements View.OnClickListener
{
	final JobDetailActivity activity;
	JobCommentSubmitListener(JobDetailActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public void onClick(View v) {
		if (AppHelper.isClickTooFast()) {
			return;
		}
		if (activity.checkEmpty(activity.commentInput)) {
			activity.showToastOnUi("评论内容为空");
		} else {
			JSONObject json = new JSONObject();
			try {
				json.put("content", activity.getTextOf(activity.commentInput));
				json.put("location", "job_comment$value$");
				// Reply bodies carry the post id, parent comment id and floor as strings. A new
				// comment instead sends the post id under "id" as a number.
				if (activity.commentAdapter.getReplyTargetId() != 0) {
					json.put("postId", activity.postItem.id + "");
					json.put("parentCommentId", activity.commentAdapter.getReplyTargetId() + "");
					json.put("parentCommentUserId", activity.commentAdapter.getReplyTargetFloor() + "");
				} else {
					json.put("id", activity.postItem.id);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (activity.commentAdapter.getReplyTargetId() != 0) {
				new JobReplyCallback(this).post("replyCommentSubmit", json);
			} else {
				new JobCommentCallback(this).post("commentSubmit", json);
			}

		}

	}

}
