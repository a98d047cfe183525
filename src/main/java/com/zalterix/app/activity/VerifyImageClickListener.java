package com.zalterix.app.activity;

import android.view.View;

/**
 * A tap on the verification image loads a new one.
 */
class VerifyImageClickListener implements View.OnClickListener {
	final LoginActivity activity;

	VerifyImageClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.fetchVerifyCode();
	}
}
