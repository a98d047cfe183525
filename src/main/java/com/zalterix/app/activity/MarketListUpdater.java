/*
 * Shows items in the adapter with the footer on, or hides the list and shows emptyLayout when
 * there are no items.
 */
package com.zalterix.app.activity;

import android.view.View;

class MarketListUpdater implements Runnable
{
    final MarketListLoadCallback callback;

    MarketListUpdater(MarketListLoadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        if (callback.activity.items.size() > 0)
        {
            callback.activity.adapter.setShowFooter(true);
            // setData then notifyDataSetChanged, so the rows redraw from the reloaded list.
            callback.activity.adapter.setData(callback.activity.items);
            callback.activity.adapter.notifyDataSetChanged();
            callback.activity.listView.setVisibility(View.VISIBLE);
            callback.activity.emptyLayout.setVisibility(View.GONE);
        }
        else
        {
            // On empty, the adapter's data is untouched and only visibility changes.
            callback.activity.listView.setVisibility(View.GONE);
            callback.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
