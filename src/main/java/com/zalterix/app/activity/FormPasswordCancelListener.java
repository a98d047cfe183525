package com.zalterix.app.activity;

import android.view.View;

/**
 * Cancel on OrderFormPayActivity's password dialogs: nothing is paid or set.
 */
class FormPasswordCancelListener implements View.OnClickListener {
	final OrderFormPayActivity activity;

	FormPasswordCancelListener(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog.dismiss();
		activity.statusView.setText("失败：用户取消了支付");
	}
}
