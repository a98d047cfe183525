package com.zalterix.app.activity;

import android.view.View;

/**
 * Confirm on OrderFormPayActivity's password dialog: pays the order from the wallet.
 */
class FormPasswordConfirmListener implements View.OnClickListener {
	final OrderFormPayActivity activity;

	FormPasswordConfirmListener(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.payPassword = activity.loadingDialog.getInput();
		activity.loadingDialog.dismiss();
		OrderFormPayActivity.submitOrder(activity);
	}
}
