package com.zalterix.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling CanteenActivity's dish list up loads the next page; down reloads the first.
 */
class DishesRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final CanteenActivity activity;

	DishesRefreshListener(CanteenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		CanteenActivity.resetPageNum(activity);
		activity.reloadDishes();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadDishes();
	}
}
