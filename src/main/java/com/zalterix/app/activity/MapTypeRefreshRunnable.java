/*
 * Pushes the refreshed mapTypes list into the menu adapter and redraws it, which is why it must
 * run on the main thread.
 */
package com.zalterix.app.activity;

class MapTypeRefreshRunnable implements Runnable {
	final MapTypeCallback callback;

	MapTypeRefreshRunnable(MapTypeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.menuAdapter.setData(callback.activity.mapTypes);
		callback.activity.menuAdapter.notifyDataSetChanged();
	}
}
