/*
 * Dismisses setPasswordDialog only; no password entry opens and no password is sent.
 */
package com.zalterix.app.activity;

import android.view.View;

/**
 * "No" on CanteenOrderPayActivity's set-password prompt.
 */
class CanteenSetPasswordCancelListener implements View.OnClickListener {
	final CanteenOrderPayActivity activity;

	CanteenSetPasswordCancelListener(CanteenOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setPasswordDialog.dismiss();
	}
}
