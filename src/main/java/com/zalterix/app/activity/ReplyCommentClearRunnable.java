/*
 * After a reply is sent, clears the input, restores the default hint and sets the reply id to 0,
 * which returns the form to plain-comment mode.
 */
package com.zalterix.app.activity;

class ReplyCommentClearRunnable implements Runnable {
    final MyPostReplyCallback owner;

    public void run() {
        owner.owner.activity.commentInput.setText("");
        owner.owner.activity.commentInput.setHint("请输入评论内容");
        owner.owner.activity.commentAdapter.setReplyId(0);
    }

    ReplyCommentClearRunnable(final MyPostReplyCallback callback) {
        owner = callback;
    }
}
