/*
 * Fetches the recharge explanation text for RechargeActivity, splitting it into title and
 * description fields that RechargeTextRunnable then copies into the activity's views on the main
 * thread.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class RechargeTextCallback2 extends JsonRequest {
    String description;
    final RechargeActivity activity;
    String title;

    RechargeTextCallback2(RechargeActivity rechargeActivity) {
        activity = rechargeActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        // When code is not "0" nothing is posted and the views keep their previous text.
        if (response.optString("code").equals("0")) {
            this.description = response.optString("rechargeText");
            if (!TextUtils.isEmpty(this.description)) {
                // The first "$"-separated part is the title, the others become description lines
                String[] parts = this.description.split("\\$");
                this.description = "";
                this.title = parts[0].trim();
                // Each later part is trimmed and ends with a newline: "Tips$ a $b" gives title
                // "Tips" and description "a\nb\n". On the empty-text branch title is not assigned.
                for (int i = 1; i < parts.length; i++) {
                    Log.d(tag, parts[i]);
                    this.description = (this.description + parts[i].trim() + "\n");
                }
            } else {
                this.description = "";
            }
            RechargeActivity.runOnMainThread(new RechargeTextRunnable(this));
        }
    }

}
