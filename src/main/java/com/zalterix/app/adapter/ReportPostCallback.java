/*
 * Handles the answer to a report request by logging it and showing a success toast. The answer's
 * content is not inspected, so any response that reaches this method shows the same toast.
 */
package com.zalterix.app.adapter;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.android.app.lib.utils.ToastUtils;
import com.zalterix.app.callback.JsonRequest;

class ReportPostCallback extends JsonRequest {
    final ReportConfirmListener owner;

    ReportPostCallback(ReportConfirmListener reportConfirmListener) {
        owner = reportConfirmListener;
    }

    @Override
    public void handleResponse(JSONObjectProxy jSONObjectProxy) {
        Log.d(tag, jSONObjectProxy.toString());
        ToastUtils.showToast("提交成功");
    }
}
