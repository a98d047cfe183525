/*
 * Resets the adapter's reply target when the comment field is tapped while it still shows the
 * default hint, so the next submit goes out as a plain comment.
 */
package com.zalterix.app.activity;

import android.view.View;

class CommentFieldClickListener implements View.OnClickListener {
    final MyPostDetailActivity activity;

    /**
     * comment editor click event.
     */
    public void onClick(final View v) {
        if (activity.commentInput.getHint().equals("请输入评论内容")) {
            activity.commentAdapter.setReplyId(0);
        }
    }

    CommentFieldClickListener(final MyPostDetailActivity activity) {
        this.activity = activity;
    }
}
