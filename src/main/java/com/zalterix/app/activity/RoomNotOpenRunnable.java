/*
 * On the main thread, shows the room list footer with a fixed notice and redraws, without giving
 * the adapter new data.
 */
package com.zalterix.app.activity;

class RoomNotOpenRunnable implements Runnable {
	final SchoolRoomCallback callback;

	RoomNotOpenRunnable(SchoolRoomCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.adapter.setShowFooter(true);
		callback.activity.adapter.setEmptyInfo("\u6682\u672a\u5f00\u901a\uff0c\u656c\u8bf7\u671f\u5f85", false);
		callback.activity.adapter.notifyDataSetChanged();
	}
}
