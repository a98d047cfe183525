/*
 * Closes OrderPayActivty's setPasswordDialog and nothing more, so no password entry opens and no
 * order is submitted.
 */
package com.zalterix.app.activity;

import android.view.View;

/**
 * "No" on OrderPayActivty's set-password prompt.
 */
class SetPasswordCancelListener implements View.OnClickListener {
	final OrderPayActivty activity;

	SetPasswordCancelListener(OrderPayActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setPasswordDialog.dismiss();
	}
}
