/*
 * Closes the low-balance dialog built by PayDispatchRunnable when the user declines to recharge;
 * the payment goes no further.
 */
package com.zalterix.app.activity;

import android.view.View;

class DismissRechargeDialogListener implements View.OnClickListener {
    final PayDispatchRunnable parent;

    DismissRechargeDialogListener(PayDispatchRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.confirmDialog.dismiss();
    }
}
