/*
 * Marks the payment as failed on screen, adding the server's errorMsg that PayResultCallback
 * stored in detail to the status text, and shows the failure icon.
 */
package com.zalterix.app.activity;

import com.zalterix.app.R;

class ShowPayFailureRunnable implements Runnable {
    final PayResultCallback parent;

    ShowPayFailureRunnable(PayResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.orderStatusView.setText("支付失败：" + this.parent.activity.detail);
        this.parent.activity.paymentOkIcon.setBackgroundResource(R.drawable.yxt_y_payment_fail);
    }
}
