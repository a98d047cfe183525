/*
 * Each timer run sends message 1 to the activity's textHandler, which hands the work to that
 * handler's thread.
 */
package com.zalterix.app.activity;

import java.util.TimerTask;

class ServiceHideTimerTask extends TimerTask {
	final HomeServiceActivity activity;

	ServiceHideTimerTask(HomeServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.textHandler.sendEmptyMessage(1);
	}
}
