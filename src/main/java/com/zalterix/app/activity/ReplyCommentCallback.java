/*
 * Handles the response to a reply submit. On code "0" it toasts success, hides the keyboard, posts
 * ReplyCommentResetTask to clear the input and leave reply mode, and reloads the detail. Any other
 * code toasts a retry-later failure.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class ReplyCommentCallback extends JsonRequest {
    
    final CommentSubmitListener owner;
    
    ReplyCommentCallback(CommentSubmitListener owner) {
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see com.zalterix.app.callback.JsonRequest#handleResponse(com.android.app.lib.utils.JSONObjectProxy)
     */
    @Override
    public void handleResponse(JSONObjectProxy json) {
        String code = json.optString("code");
        if ("0".equals(code)) {
            owner.activity.showToastOnUi("评论成功");
            owner.activity.hideKeyboard(owner.activity.commentInput);
            CommunityDetailActivity.runOnMainThread(new ReplyCommentResetTask(this));
            owner.activity.reloadDetail();
        } else {
            owner.activity.showToastOnUi("评论失败，请稍后重试");
        }
    }
}
