/*
 * Submits the comment typed in the detail activity. After a click-rate guard and an empty-input
 * check, it builds a JSON body and chooses the request by the adapter's reply id. A non-zero id
 * sends a reply through ReplyCommentCallback; zero sends a top-level comment through
 * CommentCallback.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

import org.json.JSONObject;

class CommentSubmitListener implements View.OnClickListener {
    
    final CommunityDetailActivity activity;
    
    CommentSubmitListener(CommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks that AppHelper reports as too fast are dropped without any message.
        if (!AppHelper.isClickTooFast()) {
            if (activity.checkEmpty(activity.commentInput)) { // Empty content
                activity.showToastOnUi("评论内容为空");
            } else { // Form data
                JSONObject commentJson = new JSONObject();
                try {
                    commentJson.put("content", activity.getTextOf(activity.commentInput));
                    commentJson.put("location", "talk_comment$value$");
                    // A reply body sends postId, parentCommentId and the reply type (as
                    // parentCommentUserId) as strings. A top-level comment instead sends the post
                    // id as a number under id.
                    if (activity.commentAdapter.getReplyId() != 0) {
                        // Reply comment data
                        commentJson.put("postId", activity.detail.id + "");
                        commentJson.put("parentCommentId", activity.commentAdapter.getReplyId() + "");
                        commentJson.put("parentCommentUserId", activity.commentAdapter.getReplyType() + "");
                    } else {
                        commentJson.put("id", activity.detail.id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The reply id is read again to choose the endpoint. It matches the branch above
                // as long as nothing changes the adapter's reply id in between.
                if (activity.commentAdapter.getReplyId() != 0) {
                    new ReplyCommentCallback(this).post("replyCommentSubmit",
                            commentJson);
                } else {
                    new CommentCallback(this).post("commentSubmit", commentJson);
                }
            }
        }
    }
}
