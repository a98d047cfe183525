/*
 * Back button of the payment page: shows the exit dialog while bottomLayout is visible, and
 * finishes at once otherwise.
 */
package com.zalterix.app.activity;

import android.view.View;

class PaySuccessBackListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    PaySuccessBackListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.bottomLayout.getVisibility() == View.VISIBLE) {
            this.activity.showExitDialog();
        } else {
            this.activity.finish();
        }
    }
}
