/*
 * On message 1, starts anim1 on all three service icons, doing the view work on this Handler's
 * looper; any other what value is ignored.
 */
package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

class ServiceAnimationHandler extends Handler {

	final ServiceActivity activity;

	ServiceAnimationHandler(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// 执行任务
			activity.icon1.startAnimation(activity.anim1);
			activity.icon2.startAnimation(activity.anim1);
			activity.icon3.startAnimation(activity.anim1);
		}
	}

}
