/*
 * Loads the loss-report text. handleResponse splits rechargeText on '$', trims each part and
 * appends it with a newline. It then posts this object to the main thread, where run shows the
 * joined text.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * getTextConfig reply on LossReportActivity: the '$'-separated text shown one part per line.
 */
class TextConfigLoader extends JsonRequest implements Runnable {
	final LossReportActivity activity;
	private String text = "";

	TextConfigLoader(LossReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		String raw = json.optString("rechargeText");
		// A nonzero code or an empty text leaves the view unchanged.
		if (!"0".equals(json.optString("code")) || TextUtils.isEmpty(raw)) {
			return;
		}
		// The '$' is escaped because split takes a regex. For example, "a $b" becomes "a\nb\n",
		// which run trims to "a\nb".
		for (String part : raw.split("\\$")) {
			text += part.trim() + "\n";
		}
		LossReportActivity.runOnMainThread(this);
	}

	@Override
	public void run() {
		activity.lossReportText.setText(text.trim());
	}
}
