/*
 * Confirm button of the unfreeze dialog: it posts "unfreezeLossCard" with the card's "lost_id",
 * then dismisses the dialog, and UnfreezeLossCardCallback handles the reply.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.NormalDialog;

import org.json.JSONObject;

class UnfreezeLossCardClickListener implements View.OnClickListener
{
    private final NormalDialog dialog;

    final LossReportDetailActivity activity;

    UnfreezeLossCardClickListener(LossReportDetailActivity activity, NormalDialog dialog)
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

        // Passing this lets the callback reach the activity's currentPos and showToastOnUi.
        UnfreezeLossCardCallback callback = new UnfreezeLossCardCallback(this);
        callback.post("unfreezeLossCard", json);
        // Dismissed right after the request is issued, whatever the reply turns out to be.
        dialog.dismiss();
    }
}
