/*
 * Handles the set-payment-password reply for PaySuccessActivity: code "0" posts
 * SetPasswordSuccessRunnable to the main thread, any other value shows a retry toast and no order
 * is submitted.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class SetPasswordCallback extends JsonRequest {
    final PaySuccessActivity activity;

    SetPasswordCallback(PaySuccessActivity paySuccessActivity) {
        activity = paySuccessActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        if ("0".equals(response.optString("code"))) {
            PaySuccessActivity.runOnMainThread(new SetPasswordSuccessRunnable(this));
            return;
        }
        activity.showToastOnUi("支付密码设置成功失败，请稍后重试～");
    }
}
