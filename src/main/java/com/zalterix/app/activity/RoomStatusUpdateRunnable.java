/*
 * Loads the parsed schedule and room list into the adapter, resets its period to 0 as the first
 * tab does, and redraws.
 */
package com.zalterix.app.activity;

class RoomStatusUpdateRunnable implements Runnable {
	final RoomStatusCallback callback;

	RoomStatusUpdateRunnable(RoomStatusCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.adapter.setSchedule(callback.activity.roomStatus);
		callback.activity.adapter.setData(callback.activity.dateList);
		callback.activity.adapter.setPeriod(0);
		callback.activity.adapter.notifyDataSetChanged();
	}
}
