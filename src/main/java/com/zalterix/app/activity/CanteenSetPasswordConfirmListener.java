/*
 * One class serves both steps. Built without a flag, it closes the prompt and opens a fresh
 * PayPasswordDialog whose right button is a second instance with entered set. That instance copies
 * the typed password into newPayPassword and payPassword, closes the dialog and calls
 * setPayPassword.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.PayPasswordDialog;

/**
 * "Yes" on CanteenOrderPayActivity's set-password prompt opens the entry of a new pay password;
 * confirming that entry (entered = true) sends it with setPayPwd.
 */
class CanteenSetPasswordConfirmListener implements View.OnClickListener {
	final CanteenOrderPayActivity activity;
	/**
	 * False for the prompt's button, true for the button of the entry dialog this class creates.
	 */
	private final boolean entered;

	CanteenSetPasswordConfirmListener(CanteenOrderPayActivity activity) {
		this(activity, false);
	}

	CanteenSetPasswordConfirmListener(CanteenOrderPayActivity activity, boolean entered) {
		this.activity = activity;
		this.entered = entered;
	}

	@Override
	public void onClick(View v) {
		if (entered) {
			activity.newPayPassword = activity.passwordDialog.getInput();
			activity.payPassword = activity.newPayPassword;
			activity.passwordDialog.dismiss();
			activity.setPayPassword();
			return;
		}
		activity.setPasswordDialog.dismiss();
		// A new dialog replaces any earlier passwordDialog; its cancel button uses
		// CanteenPasswordCancelListener, which also writes the user-cancelled failure text into
		// orderStatusView.
		activity.passwordDialog = new PayPasswordDialog(activity);
		activity.passwordDialog.show();
		activity.passwordDialog.setDialogTitle("请输入新支付密码");
		activity.passwordDialog.setLeftButton("取消", new CanteenPasswordCancelListener(activity));
		activity.passwordDialog.setRightButton("确定", new CanteenSetPasswordConfirmListener(activity, true));
	}
}
