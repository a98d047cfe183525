/*
 * Add button on the lost-card list: opens LossReportActivity with request code 0, so its result
 * comes back to LossReportListActivity, while row taps use code 1.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

class LossReportListAddClickListener implements View.OnClickListener
{
    final LossReportListActivity activity;

    LossReportListAddClickListener(LossReportListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, LossReportActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
