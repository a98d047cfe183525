/*
 * Forwards a tap on a row's report area to JobAdapter.showReportDialog, which records the row and
 * asks for confirmation.
 */
package com.zalterix.app.adapter;

import android.view.View;

class JobReportClickListener implements View.OnClickListener {
    final JobAdapter owner;

    JobReportClickListener(JobAdapter jobAdapter) {
        owner = jobAdapter;
    }

    @Override
    public void onClick(View view) {
        owner.showReportDialog(view);
    }
}
