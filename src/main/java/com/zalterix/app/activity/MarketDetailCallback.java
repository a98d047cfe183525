/*
 * Hands the whole market detail reply to MarketDetailRefresher on the main thread; no fields are
 * read here.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class MarketDetailCallback extends JsonRequest
{
    final MarketDetailActivity activity;

    MarketDetailCallback(MarketDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json)
    {
        MarketDetailActivity.runOnMainThread(new MarketDetailRefresher(this, json));
    }
}
