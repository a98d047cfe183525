/*
 * On the main thread, shows the room list footer with a fixed notice, loads the buildings'
 * teachers list into the adapter and redraws.
 */
package com.zalterix.app.activity;

class RoomEmptyRunnable implements Runnable {
	final SchoolRoomCallback callback;

	RoomEmptyRunnable(SchoolRoomCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.adapter.setShowFooter(true);
		callback.activity.adapter.setEmptyInfo("\u6682\u65e0\u6570\u636e", false);
		callback.activity.adapter.setData(callback.activity.buildings.teachers);
		callback.activity.adapter.notifyDataSetChanged();
	}
}
