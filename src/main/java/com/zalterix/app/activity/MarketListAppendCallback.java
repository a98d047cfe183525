/*
 * Adds a further page of posts from "postItems" to the end of items, keeping the earlier rows,
 * then queues MarketListAppendUpdater to redraw.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.PostItem;

import org.json.JSONArray;
import org.json.JSONObject;

class MarketListAppendCallback extends JsonRequest
{
    final MarketActivity activity;

    MarketListAppendCallback(MarketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json)
    {
        activity.logDebug("json = " + json.toString());

        JSONArray postArray = json.optJSONArray("postItems");

        // A null or empty array returns before the UI step, so the adapter is not notified and
        // visibility stays as it is.
        if (postArray == null || postArray.length() == 0)
        {
            return;
        }

        PostItem item = null;

        for (int i = 0; i < postArray.length(); i++)
        {
            JSONObject jsonItem = postArray.optJSONObject(i);
            item = new PostItem(jsonItem);
            // Appended in reply order after the rows already loaded.
            activity.items.add(item);
        }

        MarketActivity.runOnMainThread(new MarketListAppendUpdater(this));
    }
}
