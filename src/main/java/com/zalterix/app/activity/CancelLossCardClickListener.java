/*
 * Confirm button of the cancel-loss-card dialog. It posts the "cancelLossCard" request with the
 * lost card's id and then closes the dialog, and CancelLossCardCallback handles the reply.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.NormalDialog;

import org.json.JSONObject;

class CancelLossCardClickListener implements View.OnClickListener
{
    private final NormalDialog dialog;

    final LossReportDetailActivity activity;

    CancelLossCardClickListener(LossReportDetailActivity activity, NormalDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        JSONObject json = new JSONObject();

        // If put throws, the stack trace is printed and the request is still posted without
        // "lost_id".
        try
        {
            json.put("lost_id", activity.lossItem.id);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Passing this lets the callback, and the runnable it queues, reach the activity and its
        // currentPos.
        CancelLossCardCallback callback = new CancelLossCardCallback(this);
        callback.post("cancelLossCard", json);
        dialog.dismiss();
    }
}
