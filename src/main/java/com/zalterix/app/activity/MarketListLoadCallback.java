/*
 * Replaces items with the posts in "postItems", in reply order, then queues MarketListUpdater to
 * show them or the empty view.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.PostItem;

import org.json.JSONArray;
import org.json.JSONObject;

class MarketListLoadCallback extends JsonRequest
{
    final MarketActivity activity;

    MarketListLoadCallback(MarketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json)
    {
        activity.logDebug("json = " + json.toString());

        JSONArray postArray = json.optJSONArray("postItems");
        PostItem item = null;

        // Cleared first, so a reply without "postItems" yields an empty list and the empty view,
        // unlike the append callback, which returns early.
        activity.items.clear();

        if (postArray != null)
        {
            for (int i = 0; i < postArray.length(); i++)
            {
                JSONObject jsonItem = postArray.optJSONObject(i);
                item = new PostItem(jsonItem);
                // Kept in reply order; the lost-card loader instead inserts at the front.
                activity.items.add(item);
            }
        }

        MarketActivity.runOnMainThread(new MarketListUpdater(this));
    }
}
