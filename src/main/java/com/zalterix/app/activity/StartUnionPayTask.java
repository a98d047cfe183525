/*
 * Starts the UnionPay plug-in for a wallet recharge with transactionNumber, after a toast about
 * the jump. A null or empty number only shows a data-error toast, and nothing is started.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

class StartUnionPayTask implements Runnable {
    final MyPursePaySuccessActivity activity;

    StartUnionPayTask(MyPursePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(this.activity.transactionNumber)) {
            this.activity.showToastOnUi("准备跳转支付页面");
            UPPayAssistEx.startPayByJAR(this.activity, PayActivity.class, null, null, this.activity.transactionNumber, "00");
        }
        else {
            this.activity.showToastOnUi("数据异常,请稍后重试");
        }
    }
}
