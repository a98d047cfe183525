/*
 * Clear button for the password field: when the input exists, it is emptied and takes focus.
 */
package com.zalterix.app.activity;

import android.view.View;

class LoginInputClearListener implements View.OnClickListener
{
	final LoginActivity activity;
	LoginInputClearListener(LoginActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public void onClick(View v) {
		if (activity.passwordInput != null) {
			activity.passwordInput.setText("");
			activity.passwordInput.requestFocus();
		}

	}

}
