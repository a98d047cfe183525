/*
 * Dialog button listener that only dismisses its NormalDialog, leaving LossReportDetailActivity on
 * screen and its state as it was.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.NormalDialog;

class LossReportDetailDismissListener implements View.OnClickListener
{
    final LossReportDetailActivity activity;
    private final NormalDialog dialog;

    LossReportDetailDismissListener(LossReportDetailActivity activity, NormalDialog dialog)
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
