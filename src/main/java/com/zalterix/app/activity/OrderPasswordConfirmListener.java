package com.zalterix.app.activity;

import android.view.View;

/**
 * Confirm on OrderPayActivty's password dialog: pays the order from the wallet with the password.
 */
class OrderPasswordConfirmListener implements View.OnClickListener {
	final OrderPayActivty activity;

	OrderPasswordConfirmListener(OrderPayActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.payPassword = activity.passwordDialog.getInput();
		activity.passwordDialog.dismiss();
		activity.submitPurseOrder();
	}
}
