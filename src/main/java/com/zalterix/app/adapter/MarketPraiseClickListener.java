/*
 * Sends a tap on a row's like area to MarketAdapter.handleSupportClick together with that row's
 * holder, and drops the tap when AppHelper.isClickTooFast() returns true.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

class MarketPraiseClickListener implements View.OnClickListener {
    private final MarketViewHolder holder;
    final MarketAdapter owner;

    MarketPraiseClickListener(MarketAdapter marketAdapter, MarketViewHolder holder) {
        owner = marketAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!AppHelper.isClickTooFast()) {
            MarketAdapter.handleSupportClick(owner, view, holder);
        }
    }
}
