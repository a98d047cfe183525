/*
 * Registers WelComeActivity's push alias. A message whose what is 1001 passes its obj, cast to
 * String, to JPushInterface.setAliasAndTags with no tags, and the activity's tagAliasCallback gets
 * the result. Other messages are ignored.
 */
package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

/**
 * Message 1001 carries the alias to register with the push service.
 */
class SendAliasHandler extends Handler {
	final WelComeActivity activity;

	SendAliasHandler(WelComeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1001) {
			JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null,
					activity.tagAliasCallback);
		}
	}
}
