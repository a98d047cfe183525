/*
 * Shows the wallet recharge outcome on MyPursePaySuccessActivity, which it reaches through two
 * parent links. A non-empty errorMsg is toasted, becomes the status text and brings up the failure
 * icon. An empty errorMsg counts as success, with a fixed success toast, success status text and
 * the ok icon.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.zalterix.app.R;

class ShowPayResultTask implements Runnable {
    final QueryWalletRechargeCallback parent;
    private final String errorMsg;

    ShowPayResultTask(QueryWalletRechargeCallback parent, String errorMsg) {
        this.parent = parent;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(this.errorMsg)) {
            this.parent.parent.activity.showToastOnUi(this.errorMsg);
            this.parent.parent.activity.statusView.setText(this.errorMsg);
            this.parent.parent.activity.paymentOkIcon.setBackgroundResource(R.drawable.yxt_y_payment_fail);
        }
        else {
            this.parent.parent.activity.showToastOnUi("充值成功");
            this.parent.parent.activity.statusView.setText("订单充值成功");
            this.parent.parent.activity.paymentOkIcon.setBackgroundResource(R.drawable.yxt_y_payment_ok);
        }
    }
}
