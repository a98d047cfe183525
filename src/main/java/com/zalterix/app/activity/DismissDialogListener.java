/*
 * Closes the exit dialog stored on PaySuccessActivity and leaves the payment page open.
 */
package com.zalterix.app.activity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    DismissDialogListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.exitDialog.dismiss();
    }
}
