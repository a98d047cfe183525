/*
 * Main-thread step after an append: gives the grown items list to the adapter and redraws it,
 * leaving the list and empty-view visibility as they are.
 */
package com.zalterix.app.activity;

class MarketListAppendUpdater implements Runnable
{
    final MarketListAppendCallback callback;

    MarketListAppendUpdater(MarketListAppendCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.activity.adapter.setData(callback.activity.items);
        callback.activity.adapter.notifyDataSetChanged();
    }
}
