/*
 * Receives a recharge result response and hands it, unchanged, to a RechargeResultRunnable posted
 * on the main thread, where the activity's views are touched.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class RechargeResultCallback2 extends JsonRequest {
    final RechargeActivity activity;

    RechargeResultCallback2(RechargeActivity rechargeActivity) {
        activity = rechargeActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        RechargeActivity.runOnMainThread(new RechargeResultRunnable(this, response));
    }
}
