/*
 * Runnable that restores the comment input's default hint. The hint click listener compares
 * against this same text to decide whether to reset the reply id to 0.
 */
package com.zalterix.app.activity;

class CommentHintTask implements Runnable {
    
    final CommunityDetailActivity activity;

    CommentHintTask(CommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.commentInput.setHint("请输入评论内容");
    }
}
