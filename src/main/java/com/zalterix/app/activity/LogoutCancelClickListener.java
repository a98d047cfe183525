/*
 * Backs the left button of the logout prompt, reaching the settings activity through the
 * LogoutClickListener that created it.
 */
package com.zalterix.app.activity;

import android.view.View;

class LogoutCancelClickListener implements View.OnClickListener {
	final LogoutClickListener listener;

	LogoutCancelClickListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Closes whichever dialog dialogDismiss currently holds.
		listener.activity.dialogDismiss.dismiss();
	}
}
