package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

/**
 * Message 1001 carries the alias of the user just logged in, for the push service.
 */
class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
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
