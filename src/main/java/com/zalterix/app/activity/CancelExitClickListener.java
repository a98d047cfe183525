/*
 * Dismisses OrderFormPayActivity's exitDialog and nothing else, so the user stays on the payment
 * screen.
 */
package com.zalterix.app.activity;

import android.view.View;

/**
 * "No" on OrderFormPayActivity's leave-unpaid question.
 */
class CancelExitClickListener implements View.OnClickListener {
	final OrderFormPayActivity activity;

	CancelExitClickListener(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
	}
}
