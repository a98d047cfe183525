package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

// 显示充值内容的回调
class RechargeTextCallback extends JsonRequest {
    final MyPurseRechargeActivity activity;

    RechargeTextCallback(MyPurseRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        this.activity.tipText = json.optString("rechargeText");
        if (!TextUtils.isEmpty(this.activity.tipText)) {
            // rechargeText is split on '$'. The first segment becomes the description, and each
            // later one is trimmed onto its own line.
            String[] tmp = this.activity.tipText.split("\\$");
            this.activity.tipText = "";
            // Starts at 1 because tmp[0] is the title. Example: "T$ a $b" gives "T" and "a\nb\n".
            for (int i = 1; i < tmp.length; ++i) {
                this.activity.logDebug(tmp[i]);
                this.activity.tipText = String.valueOf(this.activity.tipText) + tmp[i].trim() + "\n";
            }
            this.activity.description = tmp[0];
        } else {
            this.activity.tipText = "";
            this.activity.description = "";
        }
        MyPurseRechargeActivity.runOnMainThread(new UpdateRechargeTextRunnable(this));
    }
}
