/*
 * Handles the response to a top-level comment submit. On code "0" it toasts success, hides the
 * keyboard, clears the input on the main thread through CommentResetTask, and reloads the post
 * detail. Any other code toasts a failure asking the user to retry later.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class CommentCallback extends JsonRequest {
    
    final CommentSubmitListener owner;

    CommentCallback(CommentSubmitListener owner) {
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
            CommunityDetailActivity.runOnMainThread(new CommentResetTask(this));
            owner.activity.reloadDetail();
        } else {
            owner.activity.showToastOnUi("评论失败，请稍后重试");
        }
    }
}
