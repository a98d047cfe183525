/*
 * Runnable that clears the comment input text after a top-level comment succeeds. It leaves the
 * hint and the reply id unchanged.
 */
package com.zalterix.app.activity;

class CommentResetTask implements Runnable {
    
    final CommentCallback owner;

    CommentResetTask(CommentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.commentInput.setText("");
    }
}
