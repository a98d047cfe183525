/*
 * Handles the server reply to the cancel-loss-card request that CancelLossCardClickListener posts.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class CancelLossCardCallback extends JsonRequest
{
    /**
     * Kept so the queued runnable can reach the detail activity through clickListener.activity.
     */
    final CancelLossCardClickListener clickListener;

    CancelLossCardCallback(CancelLossCardClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void handleResponse(JSONObjectProxy json)
    {
        String resultCode = json.optString("code");

        // Only a "code" of "0" closes the detail screen; any other value leaves it open with no
        // feedback.
        if (resultCode.equals("0"))
        {
            LossReportDetailActivity.runOnMainThread(new DeletePosResultRunnable(this));
        }
    }
}
