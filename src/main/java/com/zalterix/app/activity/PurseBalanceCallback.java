/*
 * Reads the purse balance reply. On code "0" the yue value goes into remainMoney, which
 * PayDispatchRunnable later compares with amount, and ShowBalanceRunnable shows it. On any other
 * code, ShowRemainingBalanceRunnable shows the balance passed in the starting intent.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

// 查询钱包余额的回调
class PurseBalanceCallback extends JsonRequest {
    final PaySuccessActivity activity;

    PurseBalanceCallback(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        String code = json.optString("code");
        if(code.equals("0")) {
            this.activity.remainMoney = json.optInt("yue");
            PaySuccessActivity.runOnMainThread(new ShowBalanceRunnable(this));
        } else {
            PaySuccessActivity.runOnMainThread(new ShowRemainingBalanceRunnable(this));
        }
    }
}
