/*
 * Used when the balance query fails. It shows the intent extra purse_remaining through
 * AppHelper.formatMoney, or 0 when the extra is absent, and leaves remainMoney unchanged.
 */
package com.zalterix.app.activity;

import com.zalterix.app.utils.AppHelper;

class ShowRemainingBalanceRunnable implements Runnable {
    final PurseBalanceCallback parent;

    ShowRemainingBalanceRunnable(PurseBalanceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.remainSumView.setText(AppHelper.formatMoney(this.parent.activity.getIntent().getIntExtra("purse_remaining", 0)));
    }
}
