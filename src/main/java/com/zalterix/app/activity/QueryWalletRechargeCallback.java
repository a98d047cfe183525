/*
 * Handles the wallet recharge query sent by RechargeConfirmListener. It logs the reply and starts
 * autoLogin with a callback that ignores the result. It then queues ShowPayResultTask with
 * errorMsg, and that task judges success by whether the text is empty.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class QueryWalletRechargeCallback extends JsonRequest {
    final RechargeConfirmListener parent;

    QueryWalletRechargeCallback(RechargeConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        this.parent.activity.logDebug(json.toString());
        this.parent.activity.autoLogin(new EmptyNoticeCallback(this));
        String code = json.optString("errorCode");
        final String errorMsg = json.optString("errorMsg");
        MyPursePaySuccessActivity.runOnMainThread(new ShowPayResultTask(this, errorMsg));
    }
}
