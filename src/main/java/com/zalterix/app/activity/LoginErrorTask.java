package com.zalterix.app.activity;

import android.text.TextUtils;

import com.zalterix.app.R;

/**
 * Shows why the login was refused, on the main thread.
 */
class LoginErrorTask implements Runnable {
	final LoginActivity activity;
	final String message;

	LoginErrorTask(LoginActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.showShortToast(TextUtils.isEmpty(message) ? activity.getString(R.string.login_fail) : message);
	}
}
