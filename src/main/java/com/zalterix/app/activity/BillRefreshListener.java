/*
 * Handles pull gestures on BillActivity's list by requesting a recharge page and then posting a
 * runnable that ends the list's refreshing state.
 */
package com.zalterix.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BillRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final BillActivity activity;
	
	BillRefreshListener(BillActivity activity) {
		this.activity = activity;
	}
	
	//下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Both directions request activity.initialPage, passing 0 here and 1 for pull-up as the
		// second argument.
		activity.requestRechargePage(activity.initialPage, 0);
		BillActivity.runOnMainThread(new BillPullDownRunnable(this));
	}

	//上拉刷新
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		activity.requestRechargePage(activity.initialPage, 1);
		BillActivity.runOnMainThread(new BillPullUpRunnable(this));
	}
	
	
}
