/*
 * When run, shows a short toast with a fixed message; BaseActivity.showToastOnUi posts it through
 * MApp.
 */
package com.zalterix.app.activity.base;

import android.widget.Toast;

class ToastRunnable implements Runnable {
	final BaseActivity activity;
	private final String message;

	ToastRunnable(BaseActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
