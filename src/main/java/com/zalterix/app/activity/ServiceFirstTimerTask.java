/*
 * Runs on the Timer's thread and only sends message 1 to firstHandler, leaving all view work to
 * that handler.
 */
package com.zalterix.app.activity;

import java.util.TimerTask;

class ServiceFirstTimerTask extends TimerTask {
	final ServiceActivity activity;

	ServiceFirstTimerTask(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.firstHandler.sendEmptyMessage(1);

	}
}
