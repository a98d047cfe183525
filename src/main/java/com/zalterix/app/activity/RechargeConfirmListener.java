/*
 * On click, sends the order id, pay result and pay message of MyPursePaySuccessActivity to
 * queryWalletRecharge, then closes the dialog this listener was built with.
 * QueryWalletRechargeCallback handles the reply.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.NormalDialog;

import org.json.JSONObject;

class RechargeConfirmListener implements View.OnClickListener {
   
    private final NormalDialog dialog;
    final MyPursePaySuccessActivity activity;

    RechargeConfirmListener(MyPursePaySuccessActivity activity, NormalDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JSONObject param = new JSONObject();
        try {
            param.put("orderId", activity.orderId);
            param.put("type", activity.payResult);
            param.put("desc", activity.payMessage);
        }
        catch (Exception e) {
            // A failing put is only printed here; the request is still posted with whatever keys
            // were added before it.
            e.printStackTrace();
        }
        QueryWalletRechargeCallback jsonRequest = new QueryWalletRechargeCallback(this);
        jsonRequest.post("queryWalletRecharge", param);
        dialog.dismiss();
    }
}
