/*
 * Runnable posted by BusListLoadMoreCallback that hands the activity's busList to the adapter and
 * asks it to redraw.
 */
package com.zalterix.app.activity;

class BusListRefreshTask
	implements Runnable
{
	final BusListLoadMoreCallback owner;

	BusListRefreshTask(BusListLoadMoreCallback callback)
	{
		super();
		owner = callback;
	}

	public void run()
	{
		owner. activity.busAdapter.setData(owner. activity.busList);
		owner. activity.busAdapter.notifyDataSetChanged();
	}
}
