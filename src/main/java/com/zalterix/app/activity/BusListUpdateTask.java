/*
 * Runnable posted by BusListCallback that turns the adapter footer on, hands the adapter the
 * refreshed busList and asks it to redraw.
 */
package com.zalterix.app.activity;

class BusListUpdateTask
	implements Runnable
{
	final BusListCallback owner;

	BusListUpdateTask(BusListCallback callback)
	{
		super();
		owner = callback;
	}

	public void run()
	{
		owner. activity.busAdapter.setShowFooter(true);
		owner. activity.busAdapter.setData(owner. activity.busList);
		owner. activity.busAdapter.notifyDataSetChanged();
	}
}
