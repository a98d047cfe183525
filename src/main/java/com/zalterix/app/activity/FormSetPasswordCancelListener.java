/*
 * Handles "No" on the set-password prompt by closing only that dialog, so no password is set and
 * the order is not paid.
 */
package com.zalterix.app.activity;

import android.view.View;

/**
 * "No" on OrderFormPayActivity's set-password prompt.
 */
class FormSetPasswordCancelListener implements View.OnClickListener {
	final OrderFormPayActivity activity;

	FormSetPasswordCancelListener(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setPasswordDialog.dismiss();
	}
}
