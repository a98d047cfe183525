/*
 * On a reply with code "0", keeps the yue value in balance and posts itself to the main thread,
 * where run writes it into balanceView as formatted by AppHelper.formatMoney.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.utils.AppHelper;

/**
 * getYue reply on MyPurseActivity: shows the wallet balance (fen) as yuan.
 */
class BalanceRequestTask extends JsonRequest implements Runnable {
	final MyPurseActivity activity;
	/**
	 * Written on the callback thread before posting and read in run.
	 */
	int balance;

	BalanceRequestTask(MyPurseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		// Any other code leaves the shown balance unchanged.
		if ("0".equals(json.optString("code"))) {
			balance = json.optInt("yue");
			MyPurseActivity.runOnMainThread(this);
		}
	}

	@Override
	public void run() {
		activity.balanceView.setText(AppHelper.formatMoney(balance));
	}
}
