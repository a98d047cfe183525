/*
 * Bridges the pull-to-refresh gestures of the bicycle rent order list to
 * BicycleRentOrderActivity.loadPage: pulling down calls loadPage(0), pulling up calls loadPage(1),
 * and each then posts a runnable to the main thread.
 */
package com.zalterix.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BicycleRentRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final BicycleRentOrderActivity activity;

    BicycleRentRefreshListener(BicycleRentOrderActivity orderActivity) {
        activity = orderActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadPage(0);
        BicycleRentOrderActivity.runOnMainThread(new RefreshCompleteRunnable(this));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.loadPage(1);
        BicycleRentOrderActivity.runOnMainThread(new RefreshCompleteTask(this));
    }
}
