/*
 * Decides what OrderFormPayActivity's pay button does. With payMethod "pay_by_purse", it checks
 * balance against money and then passwordStatus. Any other method needs a non-empty tradeNumber to
 * hand off to UnionPay's PayActivity; without one, it shows an error toast.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.zalterix.app.R;
import com.zalterix.app.view.NormalDialog;

/**
 * Pay button of OrderFormPayActivity: wallet payment (top-up tip, password, or setting one first)
 * or the UnionPay hand-off.
 */
class SubmitOrderRunnable implements Runnable {
	final OrderFormPayActivity activity;

	SubmitOrderRunnable(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if ("pay_by_purse".equals(activity.payMethod)) {
			// Only a balance strictly below money blocks: with balance 10 and money 10, it goes on
			// to the password step. Both tip buttons close the tip, and only yes opens the top-up.
			if (activity.balance < activity.money) {
				activity.payDialog = new NormalDialog(activity);
				activity.payDialog.show();
				activity.payDialog.setMessage("钱包余额不足，是否进行充值");
				activity.payDialog.setLeftButton(activity.getString(R.string.no), new RechargeTipListener(activity, activity.payDialog, false));
				activity.payDialog.setRightButton(activity.getString(R.string.yes), new RechargeTipListener(activity, activity.payDialog, true));
			} else if (activity.passwordStatus == 1) {
				OrderFormPayActivity.showPasswordDialog(activity);
			} else {
				OrderFormPayActivity.showSetPasswordDialog(activity);
			}
		} else if (!TextUtils.isEmpty(activity.tradeNumber)) {
			activity.showToastOnUi("准备跳转支付页面");
			UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, activity.tradeNumber, "00");
		} else {
			activity.showToastOnUi("数据异常,请稍后重试");
		}
	}
}
