/*
 * Dialog button listener that only dismisses the NormalDialog it was built with, leaving the
 * detail activity open and unchanged.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.NormalDialog;

class LossReportDetailCloseListener implements View.OnClickListener
{
    private final NormalDialog dialog;

    final LossReportDetailActivity activity;

    LossReportDetailCloseListener(LossReportDetailActivity activity, NormalDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }

}
