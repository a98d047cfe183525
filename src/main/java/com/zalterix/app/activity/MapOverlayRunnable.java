/*
 * Runs on the main thread to log the item count and pass the activity's whole mapItems list to
 * addMarkers.
 */
package com.zalterix.app.activity;

class MapOverlayRunnable implements Runnable {
	final MapOverlayCallback callback;

	MapOverlayRunnable(MapOverlayCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.logDebug("mapOverList = " + callback.activity.mapItems.size());
		callback.activity.addMarkers(callback.activity.mapItems);
	}
}
