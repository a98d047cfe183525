/*
 * Ends the pull-to-refresh animation on the list view of the activity held by
 * BusListRefreshListener.
 */
package com.zalterix.app.activity;

class RefreshCompleteRunnable2 implements Runnable {

	final BusListRefreshListener outerListener;

	RefreshCompleteRunnable2(BusListRefreshListener outerListener) {
		this.outerListener = outerListener;
	}

	@Override
	public void run() {
		outerListener.activity.listView.onRefreshComplete();
	}
}
