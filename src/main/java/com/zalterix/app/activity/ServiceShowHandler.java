/*
 * On message 1, starts iconAnim1 on all three service icons; any other message code is ignored.
 */
package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

class ServiceShowHandler extends Handler {
	final HomeServiceActivity activity;

	ServiceShowHandler(HomeServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.serviceIcon1.startAnimation(activity.iconAnim1);
			activity.serviceIcon2.startAnimation(activity.iconAnim1);
			activity.serviceIcon3.startAnimation(activity.iconAnim1);
		}
	}
}
