/*
 * Submit handler for RechargeActivity that ignores rapid repeat clicks via
 * AppHelper.isClickTooFast, saves user info when prepareUserInfo returns true, and calls
 * submitDetail in either case.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

class RechargeSubmitClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeSubmitClickListener(RechargeActivity rechargeActivity) {
        activity = rechargeActivity;
    }

    @Override
    public void onClick(View view) {
        if (!AppHelper.isClickTooFast()) {
            if (activity.prepareUserInfo()) {
                activity.saveUserInfo();
            }
            activity.submitDetail();
        }
    }

}
