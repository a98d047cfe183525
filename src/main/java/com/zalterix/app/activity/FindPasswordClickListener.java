/*
 * Starts FindPwdActivity on top of LoginActivity without finishing it, so back returns to the
 * login screen.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the reset-password screen (找回密码).
 */
class FindPasswordClickListener implements View.OnClickListener {
	final LoginActivity activity;

	FindPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, FindPwdActivity.class));
	}
}
