/*
 * Cancels a purse payment from the password dialog by closing the dialog and its keyboard, then
 * marks the order on screen as failed by user cancel with the failure icon.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalterix.app.R;

class CancelPayListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    CancelPayListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.passwordDialog.dismiss();
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling again closes the keyboard opened for the dialog.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // The status text says the user cancelled the payment; ShowPayFailureRunnable uses the
        // same failure icon for errors reported by the server.
        this.activity.orderStatusView.setText("失败：用户取消了支付");
        this.activity.paymentOkIcon.setBackgroundResource(R.drawable.yxt_y_payment_fail);
    }
}
