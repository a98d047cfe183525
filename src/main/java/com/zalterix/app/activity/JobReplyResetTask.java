package com.zalterix.app.activity;

/**
 * Clears the input, restores the default hint and drops the reply target.
 */
class JobReplyResetTask implements Runnable
{
	final JobReplyCallback callback;
	JobReplyResetTask(JobReplyCallback attachTo)
	{
		callback = attachTo;
	}

	public void run() {
		callback.listener3.activity.commentInput.setText("");
		callback.listener3.activity.commentInput.setHint("请输入评论内容");
		callback.listener3.activity.commentAdapter.setReplyTargetId(0);

	}

}
