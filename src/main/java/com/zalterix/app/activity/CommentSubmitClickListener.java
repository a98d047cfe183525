/*
 * Builds and sends the comment request for the post detail screen. Rapid repeat clicks and empty
 * input are rejected first. Otherwise the adapter's reply id chooses between a reply to an
 * existing comment and a plain comment on the post, which changes both the JSON keys and the
 * endpoint name passed to post().
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

import org.json.JSONObject;

class CommentSubmitClickListener implements View.OnClickListener {
    final MyPostDetailActivity activity;

    CommentSubmitClickListener(final MyPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (AppHelper.isClickTooFast()) {
            return;
        }
        if (activity.checkEmpty(activity.commentInput)) {
            activity.showToastOnUi("评论内容为空");
        } else {
            final JSONObject json = new JSONObject();
            try {
                json.put("content", activity.getTextOf(activity.commentInput));
                json.put("location", "myPost_comment$value$");
                // A non-zero reply id sends postId and both parent comment fields as strings; the
                // parent user field takes getReplyType(). A reply id of zero sends only the
                // numeric post id under "id".
                if (activity.commentAdapter.getReplyId() != 0) {
                    json.put("postId", activity.post.id + "");
                    json.put("parentCommentId", activity.commentAdapter.getReplyId() + "");
                    json.put("parentCommentUserId", activity.commentAdapter.getReplyType() + "");
                } else {
                    json.put("id", activity.post.id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 选中了某条评论时为回复，否则为普通评论
            if (activity.commentAdapter.getReplyId() != 0) {
                new MyPostReplyCallback(this).post("replyCommentSubmit", json);
            } else
                new MyPostCommentCallback(this).post("commentSubmit", json);
        }
    }
}
