/*
 * Pull-to-refresh listener for the bus list. Pulling down loads page 0 and pulling up loads page
 * 1, and each then posts a task that ends the refresh indicator.
 */
package com.zalterix.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BusListRefreshListener
	implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
{
	final SchoolBusListActivity activity;

	BusListRefreshListener(SchoolBusListActivity busListActivity)
	{
		super();
		activity = busListActivity;
	}

	public void onPullDownToRefresh(PullToRefreshBase refreshView)
	{
		activity.loadBusPage(0);
		// The completion task is posted right after loadBusPage returns, not from a response
		// callback.
		SchoolBusListActivity.runOnMainThread(new BusListRefreshCompleteTask(this));
	}

	public void onPullUpToRefresh(PullToRefreshBase refreshView)
	{
		activity.loadBusPage(1);
		// Pull-up ends with RefreshCompleteRunnable2 rather than BusListRefreshCompleteTask.
		SchoolBusListActivity.runOnMainThread(new RefreshCompleteRunnable2(this));
	}
}
