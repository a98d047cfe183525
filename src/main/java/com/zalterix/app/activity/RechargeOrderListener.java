package com.zalterix.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.http.RequestError;
import com.android.app.lib.http.RequestListener;
import com.android.app.lib.http.RequestParams;
import com.android.app.lib.http.RequestResult;

class RechargeOrderListener implements RequestListener {
    final RechargeActivity activity;

    RechargeOrderListener(RechargeActivity rechargeActivity) {
        activity = rechargeActivity;
    }

    @Override
    public void onEnd(RequestResult response) {
        // A non-empty errorMsg takes precedence, and none of the other fields are read.
        String str1 = response.getJsonObject().optString("errorMsg");
        if (!TextUtils.isEmpty(str1)) {
            activity.showToastOnUi(str1);
            return;
        }
        String str2 = response.getJsonObject().optString("tn");
        // schoolName holds the order id from here on and is forwarded as the "orderId" extra.
        activity.schoolName = response.getJsonObject().optString("orderId");
        int i = response.getJsonObject().optInt("password_status");
        int j = response.getJsonObject().optInt("purse_remaining");
        int k = response.getJsonObject().optInt("recharge_amount");
        // Both tn and the order id must be non-empty to continue. This screen then finishes, so
        // pressing back from PaySuccessActivity does not return here.
        if ((!TextUtils.isEmpty(str2)) && (!TextUtils.isEmpty(activity.schoolName))) {
            Intent intent = new Intent(activity, PaySuccessActivity.class);
            intent.putExtra("orderId", activity.schoolName);
            intent.putExtra("tn", str2);
            intent.putExtra("money", k);
            intent.putExtra("password_status", i);
            intent.putExtra("purse_remaining", j);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        activity.showToastOnUi("数据获取异常,请稍后再试");
    }

    @Override
    public void onError(RequestError error) {
    }

    @Override
    public void onReady(RequestParams request) {
    }

}
