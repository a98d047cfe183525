/*
 * Restores the default comment prompt as the input's hint; CommentFieldClickListener compares the
 * hint against this exact text.
 */
package com.zalterix.app.activity;

class CommentHintRunnable implements Runnable {
    final MyPostDetailActivity activity;

    public void run() {
        activity.commentInput.setHint("请输入评论内容");
    }

    CommentHintRunnable(final MyPostDetailActivity activity) {
        this.activity = activity;
    }
}
