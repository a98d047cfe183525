/*
 * Runnable that resets the comment input hint to the plain "please enter a comment" text.
 */
package com.zalterix.app.activity;

class JobCommentHintTask implements Runnable
{
	final JobDetailActivity activity;
	JobCommentHintTask(JobDetailActivity attachTo)
	{
		activity = attachTo;
	}

	public void run() {
		activity.commentInput.setHint("请输入评论内容");

	}

}
