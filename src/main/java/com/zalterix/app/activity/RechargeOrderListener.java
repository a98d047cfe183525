/*
 * Handles the response of a recharge order request for RechargeActivity: a non-empty errorMsg is
 * toasted, otherwise tn, orderId and the password and wallet figures are read and forwarded to
 * PaySuccessActivity, which replaces the recharge screen. onError and onReady are empty, so a
 * failed request shows no message.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.http.RequestError;
import com.android.app.lib.http.RequestListener;
import com.android.app.lib.http.RequestParams;
import com.android.app.lib.http.RequestResult;

class RechargeOrderListener implements RequestListener {
    final RechargeActivity activity;

    RechargeOrderListener(RechargeActivity rechargeActivity) {
        activity = rechargeActivity;
    }

    @Override
    public void onEnd(RequestResult response) {
        String errorMsg = response.getJsonObject().optString("errorMsg");
        // A server error message takes precedence: when present, nothing else in the response is
        // read and the screen stays open.
        if (!TextUtils.isEmpty(errorMsg)) {
            activity.showToastOnUi(errorMsg);
            return;
        }
        String tn = response.getJsonObject().optString("tn");
        // The order id is kept on the activity and forwarded as the "orderId" extra.
        activity.orderId = response.getJsonObject().optString("orderId");
        int passwordStatus = response.getJsonObject().optInt("password_status");
        int purseRemaining = response.getJsonObject().optInt("purse_remaining");
        int rechargeAmount = response.getJsonObject().optInt("recharge_amount");
        // Navigation needs both tn and orderId to be non-empty; if either is missing the user gets
        // the generic data-error toast, though orderId has already been stored on the activity.
        if ((!TextUtils.isEmpty(tn)) && (!TextUtils.isEmpty(activity.orderId))) {
            Intent intent = new Intent(activity, PaySuccessActivity.class);
            intent.putExtra("orderId", activity.orderId);
            intent.putExtra("tn", tn);
            intent.putExtra("money", rechargeAmount);
            intent.putExtra("password_status", passwordStatus);
            intent.putExtra("purse_remaining", purseRemaining);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        activity.showToastOnUi("数据获取异常,请稍后再试");
    }

    @Override
    public void onError(RequestError error) {
    }

    @Override
    public void onReady(RequestParams request) {
    }

}
