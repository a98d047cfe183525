/*
 * Click handler that delegates to RechargeActivity.handleBack; all back-navigation logic for the
 * clicked view lives there.
 */
package com.zalterix.app.activity;

import android.view.View;

class RechargeClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeClickListener(RechargeActivity rechargeActivity) {
        activity = rechargeActivity;
    }

    @Override
    public void onClick(View view) {
        activity.handleBack();
    }
}
