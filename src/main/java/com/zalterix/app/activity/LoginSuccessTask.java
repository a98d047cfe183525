package com.zalterix.app.activity;

import com.android.app.lib.login.UserSession;
import com.zalterix.app.utils.PrefUtil;

/**
 * Runs on the main thread after a successful login: keeps the account, sets the push alias, then
 * leaves the screen with its result.
 */
class LoginSuccessTask implements Runnable {
	final LoginActivity activity;
	final String url;

	LoginSuccessTask(LoginActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		// 记住用户名，设置推送别名
		LoginActivity.saveUserName(activity.userName);
		PrefUtil.putPreference("last_username", activity.userName);
		activity.notifyHandler(UserSession.getAlias());
		activity.handleAfterSuccess(activity);
		activity.finish();
	}
}
