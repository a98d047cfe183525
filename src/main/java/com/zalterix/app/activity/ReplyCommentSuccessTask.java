/*
 * After a successful reply, clears the input and restores the default hint on the main thread, so
 * CommentHintClickListener2 and the next submit treat it as a plain comment.
 */
package com.zalterix.app.activity;

class ReplyCommentSuccessTask implements Runnable {

	final ReplyCommentCallback2 parent;

	ReplyCommentSuccessTask(ReplyCommentCallback2 parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.parent.activity.commentInput.setText("");
		parent.parent.activity.commentInput.setHint("请输入评论内容");
		// 清空对应Id数字
		parent.parent.activity.commentAdapter.setReplyTargetId(0);
	}
}
