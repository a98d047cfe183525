package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.NormalDialog;

/**
 * Closes OrderFormPayActivity's UnionPay result notice and shows the result as the order status.
 */
class PayResultConfirmListener implements View.OnClickListener {
	final OrderFormPayActivity activity;
	private final NormalDialog dialog;

	PayResultConfirmListener(OrderFormPayActivity activity, NormalDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (activity.payResultStatus != -1) {
			activity.statusView.setText(activity.payResultMessage);
		}
	}
}
