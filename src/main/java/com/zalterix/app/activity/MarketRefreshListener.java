/*
 * Maps the two pull gestures on the market list to loadPostsPage(0) and loadPostsPage(1), each
 * followed by a queued completer that clears the refresh indicator.
 */
package com.zalterix.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MarketRefreshListener implements PullToRefreshBase.OnRefreshListener2
{
    final MarketActivity activity;

    MarketRefreshListener(MarketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        activity.loadPostsPage(0);
        // Queued once loadPostsPage returns, not from a load callback, so clearing the indicator
        // does not wait for the reply.
        MarketActivity.runOnMainThread(new MarketPullDownCompleter(this));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        activity.loadPostsPage(1);
        MarketActivity.runOnMainThread(new MarketPullUpCompleter(this));
    }
}
