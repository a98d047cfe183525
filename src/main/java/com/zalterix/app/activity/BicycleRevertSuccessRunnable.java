/*
 * Main-thread success step for a bike return: toasts a confirmation, sets result code 1 with an
 * empty Intent, and finishes BicycleRevertActivity.
 */
package com.zalterix.app.activity;

import android.content.Intent;

class BicycleRevertSuccessRunnable implements Runnable {
	final BicycleRevertCallback callback;
	BicycleRevertSuccessRunnable(BicycleRevertCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.showToastOnUi("提交成功");
		Intent intent = new Intent();
		callback.activity.setResult(1, intent);
		callback.activity.finish();
	}
}
