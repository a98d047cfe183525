/*
 * Keeps LoginActivity in step as the password changes: each edit refreshes the login and clear
 * buttons, and typing clears a shown error.
 */
package com.zalterix.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the login button and the clear button in step with the password.
 */
class PasswordWatcher implements TextWatcher {
	final LoginActivity activity;

	PasswordWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		// The error stays while the field is empty; the first character removes it.
		if (activity.passwordInput.getError() != null && s.length() > 0) {
			activity.passwordInput.setError(null);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every change, so both buttons follow each keystroke.
		activity.updateLoginButton();
		activity.updateClearButtons(200);
	}
}
