/*
 * Handles the server reply to a new top-level comment on a JobDetailActivity post. Only code "0"
 * counts as success: it toasts, hides the keyboard, clears the input on the main thread and
 * reloads the comments. Any other code, including a missing one that optString turns into an empty
 * string, shows the failure toast.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class JobCommentCallback extends JsonRequest
{
	final JobCommentSubmitListener submitListener;
	JobCommentCallback(JobCommentSubmitListener attachTo)
	{
		submitListener = attachTo;
	}
	
	@Override
	public    void handleResponse(JSONObjectProxy json) {
		String code = json.optString("code");
		if ("0".equals(code)) {
			submitListener.activity.showToastOnUi("评论成功");
			submitListener.activity.hideKeyboard(submitListener.activity.commentInput);
			JobDetailActivity.runOnMainThread(new JobCommentResetTask(this));
			submitListener.activity.refreshComments();
		} else {
			submitListener.activity.showToastOnUi("评论失败，请稍后重试");
		}

	}

}
