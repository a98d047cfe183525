package com.zalterix.app.activity;

import android.view.View;

/**
 * Cancel on CanteenOrderPayActivity's password dialog: the payment is left undone.
 */
class CanteenPasswordCancelListener implements View.OnClickListener {
	final CanteenOrderPayActivity activity;

	CanteenPasswordCancelListener(CanteenOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.passwordDialog.dismiss();
		activity.orderStatusView.setText("失败：用户取消了支付");
	}
}
