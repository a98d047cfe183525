/*
 * Switches the bill screen to the consume tab with billType 3. The first page is reloaded only if
 * the recharge tab was selected, so tapping the current tab again just reapplies the selection.
 */
package com.zalterix.app.activity;

import android.view.View;

class PurseBillOutTabClickListener implements View.OnClickListener {
    final MyPurseBillActivity activity;

    public void onClick(final View v) {
        activity.billType = 3;
        if (activity.rechargeTab.isSelected()) {
            activity.loadBills(activity.billType, 0);
        }
        activity.rechargeTab.setSelected(false);
        activity.consumeTab.setSelected(true);
        activity.rechargeLine.setVisibility(View.INVISIBLE);
        activity.consumeLine.setVisibility(View.VISIBLE);
    }

    PurseBillOutTabClickListener(final MyPurseBillActivity activity) {
        this.activity = activity;
    }
}
