/*
 * Dismisses OrderPayActivty's exitConfirmDialog and leaves the user on the payment screen.
 */
package com.zalterix.app.activity;

import android.view.View;

/**
 * "No" on OrderPayActivty's leave-unpaid question.
 */
class ExitCancelListener implements View.OnClickListener {
	final OrderPayActivty activity;

	ExitCancelListener(OrderPayActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitConfirmDialog.dismiss();
	}
}
