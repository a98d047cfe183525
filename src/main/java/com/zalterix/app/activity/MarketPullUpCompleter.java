/*
 * Main-thread runnable, queued after a pull-up load, that ends the market list's refresh
 * indicator.
 */
package com.zalterix.app.activity;

class MarketPullUpCompleter implements Runnable
{
    final MarketRefreshListener listener;

    MarketPullUpCompleter(MarketRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.activity.listView.onRefreshComplete();
    }
}
