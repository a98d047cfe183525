/*
 * Handles the dialog's negative button by closing it; nothing is sent and the row's report count
 * is left unchanged.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.zalterix.app.view.NormalDialog;

class ReportCancelListener implements View.OnClickListener {
    private final NormalDialog dialog;
    final JobAdapter owner;

    ReportCancelListener(JobAdapter jobAdapter, NormalDialog normalDialog) {
        owner = jobAdapter;
        dialog = normalDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
