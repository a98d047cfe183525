package com.zalterix.app.activity;

import android.view.View;

/**
 * Cancel on OrderPayActivty's password dialog: the payment is left undone.
 */
class OrderPasswordCancelListener implements View.OnClickListener {
	final OrderPayActivty activity;

	OrderPasswordCancelListener(OrderPayActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.passwordDialog.dismiss();
		activity.orderStatusView.setText("失败：用户取消了支付");
	}
}
