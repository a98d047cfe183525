/*
 * Main-thread step after JobMoreCallback that hands the enlarged posts list to the adapter and
 * asks it to redraw.
 */
package com.zalterix.app.activity;

class JobMoreUpdater implements Runnable
{
	final JobMoreCallback callback;
	JobMoreUpdater(JobMoreCallback attachTo)
	{
		callback = attachTo;
	}

	public void run() {
		callback.activity.adapter.setData(callback.activity.posts);
		callback.activity.adapter.notifyDataSetChanged();

	}

}
