package com.zalterix.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RoomRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final SchoolRoomActivity activity;

	RoomRefreshListener(SchoolRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// The refresh indicator is stopped right away on the main thread.
		activity.requestSchoolInfo();
		SchoolRoomActivity.runOnMainThread(new RoomRefreshCompleteRunnable(this));
	}
}
