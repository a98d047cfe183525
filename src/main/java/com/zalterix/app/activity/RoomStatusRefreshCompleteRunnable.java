/*
 * Stops the pull-to-refresh indicator on the list view of the activity held by
 * RoomStatusRefreshListener.
 */
package com.zalterix.app.activity;

class RoomStatusRefreshCompleteRunnable implements Runnable {

	final RoomStatusRefreshListener listener;

	RoomStatusRefreshCompleteRunnable(RoomStatusRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.listView.onRefreshComplete();
	}
}
