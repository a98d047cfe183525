/*
 * Handles the order-check reply for CanteenOrderDetailActivy. handleResponse keeps the reply and,
 * on success, posts this object to the main thread. run then opens CanteenOrderPayActivity with
 * the order's id, tn, money and password_status, sets result 1 and finishes. On failure, a toast
 * shows the server's errorMsg or a default text.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * checkDishesOrder reply: the order is placed, its payment screen opens, and result 1 tells the
 * cart to empty itself.
 */
class OrderCheckTask extends JsonRequest implements Runnable {
	final CanteenOrderDetailActivy activity;
	/**
	 * Set in handleResponse before run is posted, so run reads the reply that passed the check.
	 */
	private JSONObjectProxy json;

	OrderCheckTask(CanteenOrderDetailActivy activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		this.json = json;
		String msg = json.optString("errorMsg");
		// Success needs both code "0" and an empty errorCode; code "0" with any errorCode still
		// counts as a failure.
		if ("0".equals(json.optString("code")) && TextUtils.isEmpty(json.optString("errorCode"))) {
			CanteenOrderDetailActivy.runOnMainThread(this);
		} else {
			activity.showToastOnUi(TextUtils.isEmpty(msg) ? "下单失败，请稍后再试" : msg);
		}
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, CanteenOrderPayActivity.class);
		intent.putExtra("orderId", json.optString("orderId"));
		intent.putExtra("tn", json.optString("tn"));
		intent.putExtra("money", json.optInt("money"));
		intent.putExtra("password_status", json.optInt("password_status"));
		activity.startActivity(intent);
		activity.setResult(1);
		activity.finish();
	}
}
