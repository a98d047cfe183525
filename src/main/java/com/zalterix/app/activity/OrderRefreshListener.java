/*
 * Turns pull gestures on MyOrderFormActivity's list into loadOrders calls that keep the current
 * type and state filters.
 */
package com.zalterix.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling MyOrderFormActivity's list down reloads it; up loads the next page.
 */
class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final MyOrderFormActivity activity;

	OrderRefreshListener(MyOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// true reloads from the start; the trailing 3 is passed the same in both directions.
		activity.loadOrders(activity.orderType, activity.orderStatus, true, 3);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// false continues after the pages already loaded.
		activity.loadOrders(activity.orderType, activity.orderStatus, false, 3);
	}
}
