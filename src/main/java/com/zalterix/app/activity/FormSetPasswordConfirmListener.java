package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.PayPasswordDialog;

/**
 * Setting a pay password on OrderFormPayActivity in steps: step 0 ("yes" on the prompt) asks for
 * the new password, step 1 keeps it and asks again, step 2 sends it when both entries match.
 */
class FormSetPasswordConfirmListener implements View.OnClickListener {
	final OrderFormPayActivity activity;
	private final int step;

	FormSetPasswordConfirmListener(OrderFormPayActivity activity) {
		this(activity, 0);
	}

	FormSetPasswordConfirmListener(OrderFormPayActivity activity, int step) {
		this.activity = activity;
		this.step = step;
	}

	@Override
	public void onClick(View v) {
		if (step == 0) {
			activity.setPasswordDialog.dismiss();
		} else {
			activity.loadingDialog.dismiss();
		}
		if (step == 1) {
			activity.newPassword = activity.loadingDialog.getInput();
		} else if (step == 2) {
			activity.confirmPassword = activity.loadingDialog.getInput();
			if (!activity.confirmPassword.equals(activity.newPassword)) {
				activity.showToastOnUi("两次密码输入不一致，支付密码设置失败");
				return;
			}
			activity.payPassword = activity.confirmPassword;
			OrderFormPayActivity.setPayPassword(activity);
			return;
		}
		activity.loadingDialog = new PayPasswordDialog(activity);
		activity.loadingDialog.show();
		activity.loadingDialog.setDialogTitle(step == 0 ? "请输入新支付密码" : "请再次输入新支付密码");
		activity.loadingDialog.setLeftButton("取消", new FormPasswordCancelListener(activity));
		activity.loadingDialog.setRightButton("确定", new FormSetPasswordConfirmListener(activity, step + 1));
	}
}
