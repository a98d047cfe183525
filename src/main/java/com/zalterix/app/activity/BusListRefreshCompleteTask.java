/*
 * Runnable that tells the activity's list view, reached through the owning listener, that its
 * pull-to-refresh has finished.
 */
package com.zalterix.app.activity;

class BusListRefreshCompleteTask
	implements Runnable
{
	final BusListRefreshListener owner;

	BusListRefreshCompleteTask(BusListRefreshListener listener)
	{
		super();
		owner = listener;
	}

	public void run()
	{
		owner. activity.listView.onRefreshComplete();
	}
}
