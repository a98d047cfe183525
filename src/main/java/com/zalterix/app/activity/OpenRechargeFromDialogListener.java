/*
 * Accepting the low-balance dialog from PayDispatchRunnable closes it and opens
 * MyPurseRechargeActivity. The payment page is not finished, so it stays underneath.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

class OpenRechargeFromDialogListener implements View.OnClickListener {
    final PayDispatchRunnable parent;

    OpenRechargeFromDialogListener(PayDispatchRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.confirmDialog.dismiss();
        Intent intent = new Intent(this.parent.activity, MyPurseRechargeActivity.class);
        this.parent.activity.startActivity(intent);
    }
}
