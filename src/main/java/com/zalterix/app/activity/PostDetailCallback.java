/*
 * Receives the post detail response and hands the raw JSON to PostDetailRenderRunnable on the main
 * thread, where all parsing and view updates take place.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class PostDetailCallback extends JsonRequest {
    final MyPostDetailActivity activity;

    /**
     * refresh view
     */
    @Override
    public void handleResponse(final JSONObjectProxy json) {
        MyPostDetailActivity.runOnMainThread(new PostDetailRenderRunnable(this, json));
    }

    PostDetailCallback(final MyPostDetailActivity activity) {
        this.activity = activity;
    }
}
