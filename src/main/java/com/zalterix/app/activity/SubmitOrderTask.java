/*
 * Applies the server's reply to an order submission to the canteen pay screen. handleResponse
 * checks the reply and stores any error text in a field. It then hands this object to
 * runOnMainThread, whose run updates the activity's result code, message, status text and toast.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * submitItemOrder reply on CanteenOrderPayActivity: paid hides the pay bar, a refusal shows its
 * message.
 */
class SubmitOrderTask extends JsonRequest implements Runnable {
	final CanteenOrderPayActivity activity;
	private String error;

	SubmitOrderTask(CanteenOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		if (!"0".equals(json.optString("code"))) {
			activity.showToastOnUi("服务器获取数据失败，请稍后重试");
			return;
		}
		// A blank errorCode means success, so error stays null. Otherwise errorMsg becomes the
		// error, and an empty errorMsg still counts as a failure, with an empty reason.
		error = TextUtils.isEmpty(json.optString("errorCode")) ? null : json.optString("errorMsg");
		CanteenOrderPayActivity.runOnMainThread(this);
	}

	@Override
	public void run() {
		if (error == null) {
			// payResult 1 marks a paid order and 3 a refused one.
			activity.payResult = 1;
			activity.payResultMessage = "支付成功！";
			activity.bottomLayout.setVisibility(View.GONE);
		} else {
			activity.payResult = 3;
			activity.payResultMessage = "支付失败：" + error;
		}
		activity.orderStatusView.setText(activity.payResultMessage);
		activity.showToastOnUi(activity.payResultMessage);
	}
}
