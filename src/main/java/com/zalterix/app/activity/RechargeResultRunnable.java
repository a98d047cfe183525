/*
 * Interprets a recharge result on the main thread: code "0" without errorMsg calls
 * RechargeActivity.fillDetail, code "0" with an errorMsg toasts that message, and any other code
 * toasts a generic recharge failure.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;

class RechargeResultRunnable implements Runnable {
    final RechargeResultCallback2 parent;
    private final JSONObjectProxy response;

    RechargeResultRunnable(RechargeResultCallback2 callback, JSONObjectProxy response) {
        parent = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // A missing code counts as a failure, because only the exact string "0" takes the success
        // branch.
        if ("0".equals(this.response.optString("code"))) {
            String errorMsg = this.response.optString("errorMsg");
            if (!TextUtils.isEmpty(errorMsg)) {
                parent.activity.showToastOnUi(errorMsg);
            } else {
                parent.activity.fillDetail();
            }
        } else {
            parent.activity.showToastOnUi("充值失败，请稍后再试");
        }
    }
}
