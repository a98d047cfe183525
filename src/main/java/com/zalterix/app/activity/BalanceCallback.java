/*
 * Handles the balance response for MineActivity: code "0" stores the response's yue value in
 * balance and posts BalanceSuccessTask to the main thread, and any other code posts
 * BalanceFailTask instead.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class BalanceCallback extends JsonRequest {

	final MineActivity activity;
	/**
	 * Read by both posted tasks; a failed response leaves it at its last value, 0 before any
	 * success.
	 */
	int balance;

	BalanceCallback(MineActivity mineActivity) {
		activity = mineActivity;
	}

	public void handleResponse(JSONObjectProxy json) {
		String code = json.optString("code");
		if (code.equals("0")) {
			balance = json.optInt("yue");
			MineActivity.runOnMainThread(new BalanceSuccessTask(this));
			return;
		} else {
			MineActivity.runOnMainThread(new BalanceFailTask(this));
			return;
		}
	}
}
