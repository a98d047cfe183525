/*
 * Runnable queued on the main thread after a successful comment; it empties the comment input of
 * the JobDetailActivity reached through the callback and listener chain.
 */
package com.zalterix.app.activity;

class JobCommentResetTask implements Runnable
{
	final JobCommentCallback callback;
	JobCommentResetTask(JobCommentCallback attachTo)
	{
		callback = attachTo;
	}

	public void run() {
		callback.submitListener.activity.commentInput.setText("");

	}

}
