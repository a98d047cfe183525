/*
 * Drives setting a pay password on OrderPayActivty in two steps. The instance made without a flag
 * replaces the prompt with a new PayPasswordDialog, whose right button is a second instance with
 * entered true. That second instance takes the typed password and submits it.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.PayPasswordDialog;

/**
 * "Yes" on OrderPayActivty's set-password prompt opens the entry of a new pay password; confirming
 * that entry (entered = true) sends it with setPayPwd.
 */
class SetPasswordConfirmListener implements View.OnClickListener {
	final OrderPayActivty activity;
	private final boolean entered;

	SetPasswordConfirmListener(OrderPayActivty activity) {
		this(activity, false);
	}

	SetPasswordConfirmListener(OrderPayActivty activity, boolean entered) {
		this.activity = activity;
		this.entered = entered;
	}

	@Override
	public void onClick(View v) {
		// In the second step, the input is kept as both newPayPassword and payPassword before the
		// dialog closes and submitPayPassword runs.
		if (entered) {
			activity.newPayPassword = activity.passwordDialog.getInput();
			activity.payPassword = activity.newPayPassword;
			activity.passwordDialog.dismiss();
			activity.submitPayPassword();
			return;
		}
		activity.setPasswordDialog.dismiss();
		activity.passwordDialog = new PayPasswordDialog(activity);
		activity.passwordDialog.show();
		activity.passwordDialog.setDialogTitle("请输入新支付密码");
		activity.passwordDialog.setLeftButton("取消", new OrderPasswordCancelListener(activity));
		activity.passwordDialog.setRightButton("确定", new SetPasswordConfirmListener(activity, true));
	}
}
