/*
 * Posted when the balance code is not "0"; shows the callback's current balance in purseSum with a
 * ￥ prefix.
 */
package com.zalterix.app.activity;

import com.zalterix.app.utils.AppHelper;

class BalanceFailTask implements Runnable {

	final BalanceCallback parent;

	BalanceFailTask(BalanceCallback callback) {
		parent = callback;
	}

	public void run() {
		String money = "￥" + AppHelper.formatMoney(parent.balance);
		parent.activity.purseSum.setText(money);
	}
}
