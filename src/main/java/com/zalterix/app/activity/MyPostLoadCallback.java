/*
 * Handles a first-page response: the post list is rebuilt from "postItems" and a refresh runnable
 * is posted to the main thread.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.PostItem;

import org.json.JSONArray;
import org.json.JSONObject;

class MyPostLoadCallback extends JsonRequest {
    final MyPostActivity activity;

    /**
     * load callback, replaces the post list
     */
    @Override
    public void handleResponse(JSONObjectProxy json) {

        activity.logDebug("json = " + json.toString());

        JSONArray postArray = json.optJSONArray("postItems");
        // The list is cleared before the null check, so a response without "postItems" leaves an
        // empty list, and the refresh still runs so the empty layout is shown.
        activity.postList.clear();
        if (postArray != null) {
            for (int i = 0; i < postArray.length(); i++) {
                JSONObject postJson = postArray.optJSONObject(i);
                PostItem item = new PostItem(postJson);
                activity.postList.add(item);
            }
        }
        MyPostActivity.runOnMainThread(new PostListRefreshRunnable(this));
    }

    MyPostLoadCallback(final MyPostActivity activity) {
        this.activity = activity;
    }
}
