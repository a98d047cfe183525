/*
 * Re-checks the login button on every edit of the verification-code field by calling
 * updateLoginButton from onTextChanged; the other two callbacks do nothing.
 */
package com.zalterix.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the login button in step with the verification code.
 */
class VerifyCodeWatcher implements TextWatcher {
	final LoginActivity activity;

	VerifyCodeWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.updateLoginButton();
	}
}
