/*
 * Clears MarketDetailActivity's comment input on the main thread after a top-level comment
 * succeeds.
 */
package com.zalterix.app.activity;

class CommentClearTask implements Runnable {

	final CommentSubmitCallback parent;

	CommentClearTask(CommentSubmitCallback callback) {
		parent = callback;
	}

	@Override
	public void run() {
		parent.parent.activity.commentInput.setText("");
	}
}
