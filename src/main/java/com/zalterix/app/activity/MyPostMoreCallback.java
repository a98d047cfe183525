/*
 * Handles a load-more response by appending each entry of "postItems" to the existing post list
 * and posting an adapter refresh to the main thread.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.PostItem;

import org.json.JSONArray;
import org.json.JSONObject;

class MyPostMoreCallback extends JsonRequest {
    final MyPostActivity activity;

    MyPostMoreCallback(final MyPostActivity activity) {
        this.activity = activity;
    }

    /**
     * load more callback
     */
    @Override
    public void handleResponse(JSONObjectProxy json) {

        activity.logDebug("json = " + json.toString());
        JSONArray postArray = json.optJSONArray("postItems");

        // Unlike the first-page load, nothing is cleared here; an empty or missing page returns
        // without refreshing the adapter.
        if (postArray == null || postArray.length() == 0)
            return;

        for (int i = 0; i < postArray.length(); i++) {
            JSONObject postJson = postArray.optJSONObject(i);
            final PostItem item = new PostItem(postJson);
            activity.postList.add(item);
        }

        MyPostActivity.runOnMainThread(new PostAdapterRefreshRunnable(this));
    }
}
