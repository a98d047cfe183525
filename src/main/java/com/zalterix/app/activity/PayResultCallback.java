/*
 * Reads the server's payment reply for PaySuccessActivity. Code "0" with an empty errorCode counts
 * as success and queues ShowPaySuccessRunnable. A non-empty errorCode leads to the failure
 * display. Any other code only shows a retry toast.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

// 支付结果的回调
class PayResultCallback extends JsonRequest {
    final PaySuccessActivity activity;

    PayResultCallback(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        this.activity.logDebug(json.toString());
        if ("0".equals(json.optString("code"))) {
            String errorCode = json.optString("errorCode");
            if (!TextUtils.isEmpty(errorCode)) {
                // detail is stored on the activity because ShowPayFailureRunnable reads it later
                // to build the status text.
                this.activity.detail = json.optString("errorMsg");
                if (!TextUtils.isEmpty(this.activity.detail)) {
                    this.activity.showToastOnUi(this.activity.detail);
                    PaySuccessActivity.runOnMainThread(new ShowPayFailureRunnable(this));
                }
                else {
                    // When errorCode is set but errorMsg is empty, only this toast appears and the
                    // status view keeps its text.
                    this.activity.showToastOnUi("错误信息获取失败");
                }
            }
            else {
                this.activity.showToastOnUi("付款成功");
                PaySuccessActivity.runOnMainThread(new ShowPaySuccessRunnable(this));
            }
        }
        else {
            this.activity.showToastOnUi("服务器获取数据失败，请稍后重试");
        }
    }
}
