package com.zalterix.app.activity;

import android.view.View;

/**
 * Confirm on CanteenOrderPayActivity's password dialog: pays the order from the wallet.
 */
class CanteenPasswordConfirmListener implements View.OnClickListener {
	final CanteenOrderPayActivity activity;

	CanteenPasswordConfirmListener(CanteenOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.payPassword = activity.passwordDialog.getInput();
		activity.passwordDialog.dismiss();
		activity.submitOrder();
	}
}
