/*
 * Confirm listener for a dialog on LossReportActivity: it dismisses the dialog and then calls
 * pickFromGallery on that activity.
 */
package com.zalterix.app.activity;

import android.app.Dialog;
import android.view.View;

class LossReportDialogConfirmListener implements View.OnClickListener
{
    private final Dialog dialog;

    final LossReportActivity activity;

    LossReportDialogConfirmListener(LossReportActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // The dialog is dismissed first, so it is gone before the gallery picker starts.
        dialog.dismiss();
        activity.pickFromGallery();
    }
}
