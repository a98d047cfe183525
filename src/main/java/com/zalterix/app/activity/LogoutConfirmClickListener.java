package com.zalterix.app.activity;

import android.view.View;

/**
 * Confirms the settings logout: closes the dialog, then sends the logout request.
 */
class LogoutConfirmClickListener implements View.OnClickListener {
	final LogoutClickListener listener;

	LogoutConfirmClickListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.activity.dialogDismiss.dismiss();
		listener.activity.logout();
	}
}
