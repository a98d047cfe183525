/*
 * Restores the comment input's default hint, the exact text CommentHintClickListener2 compares
 * against.
 */
package com.zalterix.app.activity;

class CommentHintResetTask implements Runnable {

	final MarketDetailActivity activity;

	CommentHintResetTask(MarketDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.commentInput.setHint("请输入评论内容");

	}

}
