/*
 * Runnable run after a successful reply. It empties the input, restores the plain hint and sets
 * the reply target id to 0, putting the screen back into new-comment mode.
 */
package com.zalterix.app.activity;

class JobReplyResetTask implements Runnable
{
	final JobReplyCallback callback;
	JobReplyResetTask(JobReplyCallback attachTo)
	{
		callback = attachTo;
	}

	public void run() {
		callback.listener.activity.commentInput.setText("");
		callback.listener.activity.commentInput.setHint("请输入评论内容");
		callback.listener.activity.commentAdapter.setReplyTargetId(0);

	}

}
