/*
 * On message 1, starts anim2 on all three service icons, on this Handler's looper; messages with
 * any other what value are ignored.
 */
package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

class ServiceAnimationHandler2 extends Handler {

	final ServiceActivity activity;

	ServiceAnimationHandler2(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// 执行任务
			activity.icon1.startAnimation(activity.anim2);
			activity.icon2.startAnimation(activity.anim2);
			activity.icon3.startAnimation(activity.anim2);

		}
	}
}
