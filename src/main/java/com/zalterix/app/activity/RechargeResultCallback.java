/*
 * Hands the whole recharge order reply to RechargeResultHandler through runOnMainThread, so all
 * reading of the reply and the screen change happen there.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

// 充值下单结果的回调
class RechargeResultCallback extends JsonRequest {
    final MyPurseRechargeActivity activity;

    RechargeResultCallback(MyPurseRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        MyPurseRechargeActivity.runOnMainThread( new RechargeResultHandler(this,json));
    }
}
