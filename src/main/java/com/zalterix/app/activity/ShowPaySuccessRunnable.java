/*
 * Switches PaySuccessActivity to its paid state. It shows the ok icon and a success status,
 * reveals the notice layout, swaps in another tip image and relabels the order sum.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.R;

class ShowPaySuccessRunnable implements Runnable {
    final PayResultCallback parent;

    ShowPaySuccessRunnable(PayResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.paymentOkIcon.setBackgroundResource(R.drawable.yxt_y_payment_ok);
        this.parent.activity.orderStatusView.setText("支付成功！");
        // Hiding bottomLayout also makes back finish without the exit dialog.
        this.parent.activity.bottomLayout.setVisibility(View.GONE);
        this.parent.activity.noticeLayout.setVisibility(View.VISIBLE);
        this.parent.activity.infoImage.setImageResource(R.drawable.yxt_y_bath_img_tip2);
        // Requests a redraw of the image view after its resource was swapped.
        this.parent.activity.infoImage.invalidate();
        this.parent.activity.orderSumView.setText("支付金额：");
    }
}
