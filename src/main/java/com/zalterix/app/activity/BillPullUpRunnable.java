/*
 * Tells BillActivity's pull-to-refresh list that the pull-up refresh has completed.
 */
package com.zalterix.app.activity;

class BillPullUpRunnable implements Runnable {
	final BillRefreshListener listener;
	BillPullUpRunnable(BillRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.activity.listView.onRefreshComplete();
	}
}
