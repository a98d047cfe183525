/*
 * Appends the next page of posts from a load-more response to the activity's existing posts list.
 * It then posts CommunityMoreUpdateTask to rebind the adapter on the main thread.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.PostItem;

import org.json.JSONArray;
import org.json.JSONObject;

// Json callback from server
class CommunityMoreCallback extends JsonRequest {
    
    final CommunityActivity activity;
    
    CommunityMoreCallback(CommunityActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see com.zalterix.app.callback.JsonRequest#handleResponse(com.android.app.lib.utils.JSONObjectProxy)
     */
    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.logDebug("json = " + json.toString());
        JSONArray posts = json.optJSONArray("postItems");
        // An absent or empty postItems array ends paging: nothing is appended and no UI update is
        // posted.
        if (posts == null || posts.length() == 0) { // No more items
            return;
        }
        for (int i = 0; i < posts.length(); i++) {
            JSONObject postJson = posts.optJSONObject(i);
            PostItem post = new PostItem(postJson);
            // Posts are appended rather than cleared as in the full load, so earlier pages stay in
            // place and the adapter's list grows.
            activity.posts.add(post);
        }
        CommunityActivity.runOnMainThread(new CommunityMoreUpdateTask(this));
    }
}
