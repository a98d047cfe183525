/*
 * Runnable that ends the pull-to-refresh state on the list view of the activity held by the
 * bicycle-rent refresh listener.
 */
package com.zalterix.app.activity;

class RefreshCompleteTask
	implements Runnable
{
	final BicycleRentRefreshListener owner;

	RefreshCompleteTask(BicycleRentRefreshListener bicyclerentrefreshlistener)
	{
		super();
		owner = bicyclerentrefreshlistener;
	}

	public void run()
	{
		owner. activity.listView.onRefreshComplete();
	}
}
