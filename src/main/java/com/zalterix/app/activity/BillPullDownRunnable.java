/*
 * Tells BillActivity's pull-to-refresh list that the pull-down refresh has completed.
 */
package com.zalterix.app.activity;

class BillPullDownRunnable implements Runnable {
	final BillRefreshListener listener;
	BillPullDownRunnable(BillRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.activity.listView.onRefreshComplete();
	}
}
