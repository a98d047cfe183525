/*
 * A pull on the room status list only ends the refresh indicator on the main thread; it sends no
 * request and reloads nothing.
 */
package com.zalterix.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RoomStatusRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final SchoolRoomStatusActivity activity;

	RoomStatusRefreshListener(SchoolRoomStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		SchoolRoomStatusActivity.runOnMainThread(new RoomStatusRefreshCompleteRunnable(this));
	}
}
