package com.zalterix.app.activity;

import com.android.app.lib.login.LoginCallback;

/**
 * Result of the login request; the activity hands both outcomes to the main thread.
 */
class LoginResultCallback implements LoginCallback {
	final LoginActivity activity;

	LoginResultCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String url) {
		activity.onLoginSuccess(url);
	}

	@Override
	public void onFailure(int code, String msg) {
		activity.onLoginError(msg);
	}
}
