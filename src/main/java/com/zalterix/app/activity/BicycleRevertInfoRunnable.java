/*
 * Main-thread step that asks BicycleRevertActivity to show the bicycleInfo the info callback has
 * just stored.
 */
package com.zalterix.app.activity;

class BicycleRevertInfoRunnable implements Runnable {
	final BicycleRevertInfoCallback callback;
	BicycleRevertInfoRunnable(BicycleRevertInfoCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.showBicycleInfo();
	}
}
