/*
 * Decides what the pay button does on OrderPayActivty from its chosen method and state. Wallet
 * payment either offers a top-up when balance is below amount, asks for the pay password when
 * passwordStatus is 1, or asks the user to set one. Other methods start the UnionPay flow with
 * tradeNumber, or show a toast when it is empty.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.zalterix.app.R;
import com.zalterix.app.view.NormalDialog;

/**
 * Pay button of OrderPayActivty: wallet payment (top-up tip, password, or setting one first) or the
 * UnionPay hand-off.
 */
class SubmitRunnable implements Runnable {
	final OrderPayActivty activity;

	SubmitRunnable(OrderPayActivty activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if ("pay_by_purse".equals(activity.payMethod)) {
			// Balance equal to the amount passes; for example, balance 10 and amount 10 goes on to
			// the password step.
			if (activity.balance < activity.amount) {
				activity.tipDialog = new NormalDialog(activity);
				activity.tipDialog.show();
				activity.tipDialog.setMessage("钱包余额不足，是否进行充值");
				activity.tipDialog.setLeftButton(activity.getString(R.string.no), new RechargeTipListener(activity, activity.tipDialog, false));
				activity.tipDialog.setRightButton(activity.getString(R.string.yes), new RechargeTipListener(activity, activity.tipDialog, true));
			} else if (activity.passwordStatus == 1) {
				activity.showPasswordInputDialog();
			} else {
				activity.showSetPasswordDialog();
			}
		} else if (!TextUtils.isEmpty(activity.tradeNumber)) {
			activity.showToastOnUi("准备跳转支付页面");
			UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, activity.tradeNumber, "00");
		} else {
			activity.showToastOnUi("数据异常,请稍后重试");
		}
	}
}
