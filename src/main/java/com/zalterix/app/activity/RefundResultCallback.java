/*
 * Reacts to the refund request posted by RefundClickListener: code "0" schedules
 * RefundSuccessRunnable on the main thread, any other code shows a busy-network toast and leaves
 * the screen open.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class RefundResultCallback extends JsonRequest {
    final RefundClickListener parent;

    RefundResultCallback(RefundClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        if (response.optString("code").equals("0")) {
            ReimburseActivity.runOnMainThread(new RefundSuccessRunnable(this));
            return;
        }
        parent.activity.showToastOnUi("网络正忙，请稍后再试");
    }
}
