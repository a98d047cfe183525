package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * setPayPwd reply on OrderFormPayActivity: on success the password counts as set and the order is
 * paid with it.
 */
class FormSetPayPasswordTask extends JsonRequest implements Runnable {
	final OrderFormPayActivity activity;

	FormSetPayPasswordTask(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		if ("0".equals(json.optString("code"))) {
			OrderFormPayActivity.runOnMainThread(this);
		} else {
			activity.showToastOnUi("支付密码设置失败，请稍后重试～");
		}
	}

	@Override
	public void run() {
		activity.showToastOnUi("支付密码设置成功");
		OrderFormPayActivity.markPasswordSet(activity);
		OrderFormPayActivity.submitOrder(activity);
	}
}
