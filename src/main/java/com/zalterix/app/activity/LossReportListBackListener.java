/*
 * Back button on the lost-card list: closes LossReportListActivity through finish without setting
 * a result.
 */
package com.zalterix.app.activity;

import android.view.View;

class LossReportListBackListener implements View.OnClickListener
{
    final LossReportListActivity activity;

    LossReportListBackListener(LossReportListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
