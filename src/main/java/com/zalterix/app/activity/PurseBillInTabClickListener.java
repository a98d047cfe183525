/*
 * Switches the bill screen to the recharge tab with billType 2. The first page is reloaded only
 * when the consume tab was selected, so a repeat tap on the current tab does not reload.
 */
package com.zalterix.app.activity;

import android.view.View;

class PurseBillInTabClickListener implements View.OnClickListener {
    final MyPurseBillActivity activity;

    public void onClick(final View v) {
        activity.billType = 2;
        if (activity.consumeTab.isSelected()) {
            activity.loadBills(activity.billType, 0);
        }
        activity.rechargeTab.setSelected(true);
        activity.consumeTab.setSelected(false);
        activity.rechargeLine.setVisibility(View.VISIBLE);
        activity.consumeLine.setVisibility(View.INVISIBLE);
    }

    PurseBillInTabClickListener(final MyPurseBillActivity activity) {
        this.activity = activity;
    }
}
