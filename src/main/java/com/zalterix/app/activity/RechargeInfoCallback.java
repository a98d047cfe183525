/*
 * Splits the server's rechargeText into a title and a body for MyPurseRechargeInfoActivity, then
 * queues UpdateRechargeInfoRunnable to show both.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class RechargeInfoCallback extends JsonRequest {
    final MyPurseRechargeInfoActivity activity;
    String rechargeText;
    String rechargeTitle;

    RechargeInfoCallback(MyPurseRechargeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        this.rechargeText = json.optString("rechargeText");
        if (!TextUtils.isEmpty(this.rechargeText)) {
            // The text before the first '$' becomes the title, and each later piece is trimmed and
            // followed by a newline. For example, "Tips$ one $two" gives the title "Tips" and the
            // body "one\ntwo\n".
            String[] tmp = this.rechargeText.split("\\$");
            this.rechargeText = "";
            for (int i = 1; i < tmp.length; ++i) {
                this.activity.logDebug(tmp[i]);
                this.rechargeText = String.valueOf(this.rechargeText) + tmp[i].trim() + "\n";
            }
            this.rechargeTitle = tmp[0];
        } else {
            // With empty text only the body is reset; rechargeTitle keeps whatever value it held.
            this.rechargeText = "";
        }
        MyPurseRechargeInfoActivity.runOnMainThread(new UpdateRechargeInfoRunnable(this));
        
    }
}
