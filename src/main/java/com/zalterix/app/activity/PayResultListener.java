package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.NormalDialog;

/**
 * Closes OrderPayActivty's UnionPay result notice and shows the result as the order status.
 */
class PayResultListener implements View.OnClickListener {
	final OrderPayActivty activity;
	private final NormalDialog dialog;

	PayResultListener(OrderPayActivty activity, NormalDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (activity.payResult != -1) {
			activity.orderStatusView.setText(activity.payResultMessage);
		}
	}
}
