package com.zalterix.app.activity;

import android.view.View;

// Clears the reply target while the input shows the default hint
class CommentHintClickListener implements View.OnClickListener {
    
    final CommunityDetailActivity activity;
    
    CommentHintClickListener(CommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Compares the exact hint text. A parent id of 0 makes the next submit a top-level
        // comment.
        if (activity.commentInput.getHint().equals("请输入评论内容")) {
            activity.commentAdapter.setReplyId(0);
        }
    }
}
