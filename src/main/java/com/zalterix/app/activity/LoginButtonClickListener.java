package com.zalterix.app.activity;

import android.view.View;

/**
 * Checks the inputs and sends the login.
 */
class LoginButtonClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginButtonClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doLogin();
	}
}
