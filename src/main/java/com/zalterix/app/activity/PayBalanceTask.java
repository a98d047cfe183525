/*
 * Reads the wallet balance from a getYue reply and shows it on OrderFormPayActivity.
 * handleResponse stores it in activity.balance and posts this object to the main thread, where run
 * writes the text.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.R;
import com.zalterix.app.callback.JsonRequest;

import java.text.DecimalFormat;

/**
 * getYue reply on OrderFormPayActivity: keeps the wallet balance (fen) and shows it.
 */
class PayBalanceTask extends JsonRequest implements Runnable {
	final OrderFormPayActivity activity;

	PayBalanceTask(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		// A reply whose code is not "0" is ignored, keeping the previous balance and text.
		if ("0".equals(json.optString("code"))) {
			activity.balance = json.optInt("yue");
			OrderFormPayActivity.runOnMainThread(this);
		}
	}

	@Override
	public void run() {
		// Example: yue 50 is divided by 100 and shown as 0.50.
		activity.remainSumView.setText(activity.getString(R.string.yxt_purse_remain_sum,
				new DecimalFormat("0.00").format(activity.balance / 100.0)));
	}
}
