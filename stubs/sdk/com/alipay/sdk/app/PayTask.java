/*
 * Stand-in for the Alipay payment SDK (billing): no payment is made. pay answers a cancelled
 * payment, "resultStatus={6001};memo={...};result={}", unless a test has set another answer with
 * setResult.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public static final String CANCELLED = "resultStatus={6001};memo={用户取消支付};result={}";

	private static String result = CANCELLED;

	public PayTask(Activity activity) {
	}

	/** For tests: the answer of the next payments (null: cancelled again). */
	public static void setResult(String answer) {
		result = answer == null ? CANCELLED : answer;
	}

	/** Blocks like a payment flow would, then answers. */
	public String pay(String orderInfo, boolean showLoading) {
		return result;
	}
}
