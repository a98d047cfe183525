/*
 * Replaces the activity's posts with the postItems of a list response, one PostItem per entry. It
 * then posts CommunityListUpdateTask to rebind the list on the main thread.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.PostItem;

import org.json.JSONArray;
import org.json.JSONObject;

class CommunityListCallback extends JsonRequest {
    
    final CommunityActivity activity;
    
    CommunityListCallback(CommunityActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see com.zalterix.app.callback.JsonRequest#handleResponse(com.android.app.lib.utils.JSONObjectProxy)
     */
    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.logDebug("json = " + json.toString());
        JSONArray posts = json.optJSONArray("postItems");
        // The list is cleared unconditionally. A response without postItems therefore leaves it
        // empty, and the update task then shows the empty layout.
        activity.posts.clear();
        if (posts != null) {
            for (int i = 0; i < posts.length(); i++) {
                JSONObject postJson = posts.optJSONObject(i);
                PostItem post = new PostItem(postJson);
                activity.posts.add(post);
            }
        }
        // The update is posted even when nothing was parsed, so the screen always reflects the
        // latest full load.
        CommunityActivity.runOnMainThread(new CommunityListUpdateTask(this));
    }
}
