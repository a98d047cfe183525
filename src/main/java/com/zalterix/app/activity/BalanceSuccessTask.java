/*
 * Shows the newly parsed balance in purseSum on the main thread, formatted by AppHelper with a ￥
 * prefix.
 */
package com.zalterix.app.activity;

import com.zalterix.app.utils.AppHelper;

class BalanceSuccessTask implements Runnable {

	final BalanceCallback parent;

	BalanceSuccessTask(BalanceCallback callback) {
		parent = callback;
	}

	public void run() {
		String money = "￥" + AppHelper.formatMoney(parent.balance);
		parent.activity.purseSum.setText(money);
	}

}
