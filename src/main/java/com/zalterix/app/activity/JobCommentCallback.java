package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * Handles the comment-submit response; code "0" means success.
 */
class JobCommentCallback extends JsonRequest
{
	final JobCommentSubmitListener listener4;
	JobCommentCallback(JobCommentSubmitListener attachTo)
	{
		listener4 = attachTo;
	}
	
	@Override
	public    void handleResponse(JSONObjectProxy json) {
		String code = json.optString("code");
		if ("0".equals(code)) {
			listener4.activity.showToastOnUi("评论成功");
			listener4.activity.hideKeyboard(listener4.activity.commentInput);
			// The input is cleared on the main thread before the comments are reloaded.
			JobDetailActivity.runOnMainThread(new JobCommentResetTask(this));
			listener4.activity.refreshComments();
		} else {
			listener4.activity.showToastOnUi("评论失败，请稍后重试");
		}

	}

}
