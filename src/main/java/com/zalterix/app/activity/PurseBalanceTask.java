/*
 * Reads the wallet balance from a getYue reply and shows it on CanteenOrderPayActivity.
 * handleResponse stores it in purseBalance and posts this object to the main thread, where run
 * writes the formatted text.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.R;
import com.zalterix.app.callback.JsonRequest;

import java.text.DecimalFormat;

/**
 * getYue reply on CanteenOrderPayActivity: keeps the wallet balance (fen) and shows it.
 */
class PurseBalanceTask extends JsonRequest implements Runnable {
	final CanteenOrderPayActivity activity;

	PurseBalanceTask(CanteenOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		// A reply whose code is not "0" is ignored, keeping the previous purseBalance.
		if ("0".equals(json.optString("code"))) {
			activity.purseBalance = json.optInt("yue");
			CanteenOrderPayActivity.runOnMainThread(this);
		}
	}

	@Override
	public void run() {
		// Example: yue 0 shows as 0.00 and yue 1999 as 19.99.
		activity.remainSumView.setText(activity.getString(R.string.yxt_purse_remain_sum,
				new DecimalFormat("0.00").format(activity.purseBalance / 100.0)));
	}
}
