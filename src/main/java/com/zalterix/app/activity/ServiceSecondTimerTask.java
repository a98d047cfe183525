/*
 * Runs on the Timer's thread and only sends message 1 to secondHandler instead of touching views
 * directly.
 */
package com.zalterix.app.activity;

import java.util.TimerTask;

class ServiceSecondTimerTask extends TimerTask {
	final ServiceActivity activity;

	ServiceSecondTimerTask(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 执行任务消息
		activity.secondHandler.sendEmptyMessage(1);

	}
}
