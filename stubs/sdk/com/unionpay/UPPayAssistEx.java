/*
 * Stand-in for the UnionPay payment SDK (billing): no payment is made. startPayByJAR opens the
 * given pay activity for a result; the pay activity answers "pay_result" = "cancel" unless a test
 * has set another answer with setPayResult.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

	public static final int REQUEST_CODE = 10;

	private static String payResult = "cancel";

	/** For tests: the "pay_result" of the next payments ("success", "fail"; null: cancel). */
	public static void setPayResult(String result) {
		payResult = result == null ? "cancel" : result;
	}

	public static String getPayResult() {
		return payResult;
	}

	/**
	 * Opens payActivity for the order tn (mode "00": production). Answers 0 when started.
	 */
	public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId,
			String sysProvider, String tn, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, REQUEST_CODE);
		return 0;
	}
}
