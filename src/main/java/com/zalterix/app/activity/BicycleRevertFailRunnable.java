/*
 * Main-thread task that shows a fixed return-failed toast on the callback's BicycleRevertActivity.
 */
package com.zalterix.app.activity;

class BicycleRevertFailRunnable implements Runnable {
	final BicycleRevertCallback callback;
	BicycleRevertFailRunnable(BicycleRevertCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.showToastOnUi("还车失败,请稍后重试");
	}
}
