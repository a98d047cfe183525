/*
 * Handles the server reply to a comment reply. Code "0" shows the success toast, hides the
 * keyboard, queues JobReplyResetTask to clear the input and reply state, and reloads the comments.
 * Any other code shows the failure toast.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class JobReplyCallback extends JsonRequest
{
	final JobCommentSubmitListener listener;
	JobReplyCallback(JobCommentSubmitListener attachTo)
	{
		listener = attachTo;
	}
	
	@Override
	public    void handleResponse(JSONObjectProxy json) {
		String code = json.optString("code");
		if ("0".equals(code)) {
			listener.activity.showToastOnUi("评论成功");
			listener.activity.hideKeyboard(listener.activity.commentInput);
			JobDetailActivity.runOnMainThread(new JobReplyResetTask(this));
			listener.activity.refreshComments();
		} else {
			listener.activity.showToastOnUi("评论失败，请稍后重试");
		}

	}

}
