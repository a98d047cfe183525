/*
 * On message 1, starts iconAnim2 on all three service icons; any other message code is ignored.
 */
package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

class ServiceHideHandler extends Handler {
	final HomeServiceActivity activity;

	ServiceHideHandler(HomeServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.serviceIcon1.startAnimation(activity.iconAnim2);
			activity.serviceIcon2.startAnimation(activity.iconAnim2);
			activity.serviceIcon3.startAnimation(activity.iconAnim2);
		}
	}
}
