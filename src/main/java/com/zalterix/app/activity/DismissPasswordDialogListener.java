/*
 * Closes the set-password dialog on PaySuccessActivity; this handler sets no password and submits
 * no payment.
 */
package com.zalterix.app.activity;

import android.view.View;

class DismissPasswordDialogListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    DismissPasswordDialogListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        
        this.activity.setPasswordDialog.dismiss();
    }
}
