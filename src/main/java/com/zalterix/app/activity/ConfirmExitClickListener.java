package com.zalterix.app.activity;

import android.view.View;

/**
 * "Yes" on OrderFormPayActivity's leave-unpaid question: the order stays unpaid.
 */
class ConfirmExitClickListener implements View.OnClickListener {
	final OrderFormPayActivity activity;

	ConfirmExitClickListener(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
		activity.finish();
	}
}
