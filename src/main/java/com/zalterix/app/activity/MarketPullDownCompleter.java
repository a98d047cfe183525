/*
 * Main-thread runnable, queued after a pull-down reload, that ends the market list's refresh
 * indicator.
 */
package com.zalterix.app.activity;

class MarketPullDownCompleter implements Runnable
{
    final MarketRefreshListener listener;

    MarketPullDownCompleter(MarketRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.activity.listView.onRefreshComplete();
    }
}
