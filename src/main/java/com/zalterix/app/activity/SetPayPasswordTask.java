package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * setPayPwd reply on CanteenOrderPayActivity: on success the password counts as set and the order
 * is paid with it.
 */
class SetPayPasswordTask extends JsonRequest implements Runnable {
	final CanteenOrderPayActivity activity;

	SetPayPasswordTask(CanteenOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		if ("0".equals(json.optString("code"))) {
			CanteenOrderPayActivity.runOnMainThread(this);
		} else {
			activity.showToastOnUi("支付密码设置失败，请稍后重试～");
		}
	}

	@Override
	public void run() {
		activity.showToastOnUi("支付密码设置成功");
		activity.onPayPasswordSet();
		activity.submitOrder();
	}
}
