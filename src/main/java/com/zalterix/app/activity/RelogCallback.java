package com.zalterix.app.activity;

import com.android.app.lib.login.LoginCallback;

/**
 * Relogin from the session-lost screen with the stored account: success closes the screen,
 * failure goes to the login screen.
 */
class RelogCallback implements LoginCallback {
	final LogoutActivity activity;

	RelogCallback(LogoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.finish();
	}

	@Override
	public void onFailure(int code, String msg) {
		activity.showToastOnUi(msg);
		activity.goToLogin();
		activity.finish();
	}
}
