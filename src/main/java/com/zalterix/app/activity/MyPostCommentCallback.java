/*
 * Handles the server's answer to a new comment on MyPostDetailActivity. It reaches that screen
 * through the activity of the CommentSubmitClickListener that sent the comment.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class MyPostCommentCallback extends JsonRequest {
    final CommentSubmitClickListener owner;

    /**
     * comment callback.
     */
    public void handleResponse(final JSONObjectProxy json) {

        final String code = json.optString("code");

        // Only code "0" counts as success. It hides the keyboard, runs CommentClearRunnable on the
        // main thread, then calls reloadPost so the new comment appears in the list; any other
        // code shows only the failure toast.
        if ("0".equals(code)) {
            owner.activity.showToastOnUi("评论成功");
            owner.activity.hideKeyboard(owner.activity.commentInput);
            MyPostDetailActivity.runOnMainThread(new CommentClearRunnable(this));
            owner.activity.reloadPost();
        } else {
            owner.activity.showToastOnUi("评论失败，请稍后重试");
        }
    }

    MyPostCommentCallback(final CommentSubmitClickListener owner) {
        this.owner = owner;
    }
}
