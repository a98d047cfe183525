package com.zalterix.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * checkItemOrder reply: the order is placed, its payment screen opens, and result 1 tells the cart
 * to empty itself; a refusal (such as too little stock) shows its message.
 */
class CheckItemOrderTask extends JsonRequest implements Runnable {
	final OrderDetailActivy activity;
	private JSONObjectProxy json;

	CheckItemOrderTask(OrderDetailActivy activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		this.json = json;
		String msg = json.optString("errorMsg");
		if ("0".equals(json.optString("code")) && TextUtils.isEmpty(json.optString("errorCode"))) {
			OrderDetailActivy.runOnMainThread(this);
		} else {
			activity.showToastOnUi(TextUtils.isEmpty(msg) ? "下单失败，请稍后再试" : msg);
		}
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, OrderPayActivty.class);
		intent.putExtra("orderId", json.optString("orderId"));
		intent.putExtra("tn", json.optString("tn"));
		intent.putExtra("money", json.optInt("money"));
		intent.putExtra("password_status", json.optInt("password_status"));
		activity.startActivity(intent);
		activity.setResult(1);
		activity.finish();
	}
}
