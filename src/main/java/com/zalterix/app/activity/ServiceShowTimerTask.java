/*
 * Each timer run sends message 1 to the activity's iconHandler, which hands the work to that
 * handler's thread.
 */
package com.zalterix.app.activity;

import java.util.TimerTask;

class ServiceShowTimerTask extends TimerTask {
	final HomeServiceActivity activity;

	ServiceShowTimerTask(HomeServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.iconHandler.sendEmptyMessage(1);
	}
}
