/*
 * Click handler that only dismisses RechargeActivity's confirmDialog, without starting any other
 * activity.
 */
package com.zalterix.app.activity;

import android.view.View;

class RechargeDismissClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeDismissClickListener(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmDialog.dismiss();
    }
}
