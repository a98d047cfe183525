package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class BalanceCallback extends JsonRequest {

	final MineActivity activity;
	int balance;

	BalanceCallback(MineActivity chemineactivity) {
		activity = chemineactivity;
	}

	public void handleResponse(JSONObjectProxy proxyobj) {
		String s = proxyobj.optString("code");
		if (s.equals("0")) {
			// optInt gives 0 for a missing or non-numeric "yue". On failure, the previous balance,
			// initially 0, is shown.
			balance = proxyobj.optInt("yue");
			MineActivity.runOnMainThread(new BalanceSuccessTask(this));
			return;
		} else {
			MineActivity.runOnMainThread(new BalanceFailTask(this));
			return;
		}
	}
}
