/*
 * Handles the server's answer to a reply to an existing comment on MyPostDetailActivity. It works
 * the same way as MyPostCommentCallback, except that it runs ReplyCommentClearRunnable on the main
 * thread in place of CommentClearRunnable.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class MyPostReplyCallback extends JsonRequest {
    final CommentSubmitClickListener owner;

    /**
     * reply comment callback
     */
    @Override
    public void handleResponse(final JSONObjectProxy json) {

        final String code = json.optString("code");

        // On success, reloadPost requests the post and its comments again, so the new reply is
        // shown. Any code other than "0" only shows the failure toast.
        if ("0".equals(code)) {
            owner.activity.showToastOnUi("评论成功");
            owner.activity.hideKeyboard(owner.activity.commentInput);
            MyPostDetailActivity.runOnMainThread(new ReplyCommentClearRunnable(this));
            owner.activity.reloadPost();
        } else {
            owner.activity.showToastOnUi("评论失败，请稍后重试");
        }
    }

    MyPostReplyCallback(final CommentSubmitClickListener owner) {
        this.owner = owner;
    }
}
