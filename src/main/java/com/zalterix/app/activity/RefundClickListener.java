/*
 * Submits a refund request from ReimburseActivity: after click throttling and a non-empty reason
 * check, it fills the activity's shared params object and posts it as "refundGoodsOrder", with
 * RefundResultCallback handling the reply.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

import org.json.JSONException;

class RefundClickListener implements View.OnClickListener {
    final ReimburseActivity activity;

    RefundClickListener(ReimburseActivity reimburseActivity) {
        activity = reimburseActivity;
    }

    @Override
    public void onClick(View view) {
        if (AppHelper.isClickTooFast())
            return;
        if (activity.checkEmptyWithError(activity.backContent, "请填写退款原因"))
            return;
        String reason = activity.getTextOf(activity.backContent);
        // A JSONException is only printed; the request below is still posted with the keys set
        // before it.
        try {
            activity.params.put("content", reason);
            activity.params.put("orderId", activity.orderId);
            activity.params.put("typeId", activity.typeId);
            activity.params.put("location", "order_confirm$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new RefundResultCallback(this).post("refundGoodsOrder", activity.params);
    }
}
