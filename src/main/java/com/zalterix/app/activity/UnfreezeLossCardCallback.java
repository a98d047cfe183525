/*
 * Handles the unfreeze-loss-card reply. With code "0", a non-empty errorMsg is shown as a toast;
 * otherwise the detail screen returns result code 2 with the card's list position under
 * "relievepos" and closes. Other codes do nothing.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class UnfreezeLossCardCallback extends JsonRequest
{
    final UnfreezeLossCardClickListener clickListener;

    UnfreezeLossCardCallback(UnfreezeLossCardClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void handleResponse(JSONObjectProxy json)
    {
        String status = json.optString("code");

        if ("0".equals(status))
        {
            String errorMessage = json.optString("errorMsg");

            // Within a "0" reply, only errorMsg decides between failure and success; errorCode is
            // not read.
            if (!TextUtils.isEmpty(errorMessage))
            {
                clickListener.activity.showToastOnUi(errorMessage);
            }
            else
            {
                // The result is set and finish is called directly in handleResponse, not through a
                // queued main-thread runnable as on the cancel path.
                Intent intent = new Intent();
                intent.putExtra("relievepos", clickListener.activity.currentPos);
                // setResult comes before finish so that the caller receives code 2 and the intent.
                clickListener.activity.setResult(2, intent);
                clickListener.activity.finish();
            }
        }
    }
}
