package com.zalterix.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling FruitActivity's goods list up loads the next page; down reloads the first.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final FruitActivity activity;

	RefreshListener(FruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageNum = 1;
		activity.reload();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadMore();
	}
}
