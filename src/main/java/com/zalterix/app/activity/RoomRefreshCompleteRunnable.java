/*
 * Stops the pull-to-refresh indicator on the list view of the activity held by
 * RoomRefreshListener.
 */
package com.zalterix.app.activity;

class RoomRefreshCompleteRunnable implements Runnable {

	final RoomRefreshListener listener;

	RoomRefreshCompleteRunnable(RoomRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.listView.onRefreshComplete();
	}
}
