/*
 * Shows remainMoney, just set from the server's balance reply, in remainSumView after formatting
 * it with AppHelper.formatMoney.
 */
package com.zalterix.app.activity;

import com.zalterix.app.utils.AppHelper;

class ShowBalanceRunnable implements Runnable {
    final PurseBalanceCallback parent;

    ShowBalanceRunnable(PurseBalanceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.remainSumView.setText(AppHelper.formatMoney(this.parent.activity.remainMoney));
    }
}
