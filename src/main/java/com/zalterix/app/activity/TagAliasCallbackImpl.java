package com.zalterix.app.activity;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Result of setting the push alias: on a timeout (6002) the alias is sent again a minute later.
 */
class TagAliasCallbackImpl implements TagAliasCallback {
	final WelComeActivity activity;

	TagAliasCallbackImpl(WelComeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		Log.d("WelComeActivity", "set alias result " + code);
		if (code == 6002) {
			activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 60 * 1000);
		}
	}
}
