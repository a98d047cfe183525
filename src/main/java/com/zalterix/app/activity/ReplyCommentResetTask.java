/*
 * Runnable that leaves reply mode after a reply succeeds. It clears the input, restores the
 * default hint, and sets the reply id back to 0, so the next submit is a top-level comment.
 */
package com.zalterix.app.activity;

class ReplyCommentResetTask implements Runnable {
    
    final ReplyCommentCallback owner;
    
    ReplyCommentResetTask(ReplyCommentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.commentInput.setText("");
        owner.owner.activity.commentInput.setHint("请输入评论内容");
        owner.owner.activity.commentAdapter.setReplyId(0);
    }
}
