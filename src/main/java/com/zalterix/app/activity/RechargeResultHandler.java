/*
 * Acts on the recharge order reply for MyPurseRechargeActivity. Code "0" with an empty errorMsg
 * counts as an accepted order: orderId, tn and money are read, kept on the activity and passed as
 * extras to MyPursePaySuccessActivity. A non-empty errorMsg is only toasted, and any other code
 * shows a generic failure toast.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;

class RechargeResultHandler implements Runnable {
    final RechargeResultCallback parent;
    private final JSONObjectProxy json;

    RechargeResultHandler(RechargeResultCallback parent, JSONObjectProxy json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        if ("0".equals(this.json.optString("code"))) {
            String errorMsg = this.json.optString("errorMsg");
            if (!TextUtils.isEmpty(errorMsg)) {
                this.parent.activity.showToastOnUi(errorMsg);
            }
            else {
                String tn = this.json.optString("tn");
                this.parent.activity.remark = this.json.optString("orderId");
                this.parent.activity.rechargeFlag = this.json.optInt("money");
                Intent intent = new Intent(this.parent.activity, MyPursePaySuccessActivity.class);
                intent.putExtra("orderId", this.parent.activity.remark);
                intent.putExtra("tn", tn);
                intent.putExtra("money", this.parent.activity.rechargeFlag);
                this.parent.activity.startActivity(intent);
                // Finishing the recharge form after starting the next page means back from that
                // page does not return to the form.
                this.parent.activity.finish();
            }
        }
        else {
            this.parent.activity.showToastOnUi("充值失败，请稍后再试");
        }
    }
}
