/*
 * Clears the comment input after a plain comment is posted; the hint and the reply id stay as they
 * are.
 */
package com.zalterix.app.activity;

class CommentClearRunnable implements Runnable {
    final MyPostCommentCallback owner;

    public void run() {
        owner.owner.activity.commentInput.setText("");
    }

    CommentClearRunnable(final MyPostCommentCallback callback) {
        owner = callback;
    }
}
