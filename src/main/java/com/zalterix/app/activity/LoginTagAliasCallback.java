package com.zalterix.app.activity;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Result of setting the push alias after login: on a timeout (6002) it is sent again a minute
 * later.
 */
class LoginTagAliasCallback implements TagAliasCallback {
	final LoginActivity activity;

	LoginTagAliasCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		Log.d("LoginActivity", "set alias result " + code);
		if (code == 6002) {
			activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 60 * 1000);
		}
	}
}
