package com.zalterix.app.adapter;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.activity.MarketActivity;
import com.zalterix.app.callback.JsonRequest;

/**
 * Reply handler for supportPost. It carries the sent flag, "1" like or "2" withdraw, and the row
 * holder.
 */
class MarketSupportCallback extends JsonRequest {
    private final MarketViewHolder holder;
    final MarketAdapter owner;
    private final String supportFlag;
    /** The row that was tapped, kept for this request's answer. */
    final int position;

    MarketSupportCallback(MarketAdapter marketAdapter, String flag, MarketViewHolder holder) {
        owner = marketAdapter;
        position = marketAdapter.clickedPosition;
        supportFlag = flag;
        this.holder = holder;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        MarketActivity activity = (MarketActivity) owner.context;
        // The row update is passed to runOnMainThread as a PraiseAnimRunnable with the same flag
        // and holder.
        MarketActivity.runOnMainThread(new PraiseAnimRunnable(this, supportFlag, holder));
    }
}
