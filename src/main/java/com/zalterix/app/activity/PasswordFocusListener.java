package com.zalterix.app.activity;

import android.view.View;

/**
 * The clear button of the password shows only while the field has focus and text.
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;

	PasswordFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.updateClearButtons(0);
		} else {
			activity.passwordDelete.setVisibility(View.INVISIBLE);
		}
	}
}
