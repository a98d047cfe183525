/*
 * Checks the reply to a verification-code request in QuickRegisterActivity; on failure it shows a
 * message and sets countdown to 0, which makes CountdownHandler2's next tick stop the countdown
 * and re-enable the button.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class VerifyCodeCallback extends JsonRequest {
    final QuickRegisterActivity activity;

    VerifyCodeCallback(QuickRegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        activity.logDebug(response.toString());
        if ("0".equals(response.optString("code"))) {
            // A code of "0" still counts as failure when errorCode is non-empty; errorMsg is shown
            // if present.
            if (!TextUtils.isEmpty(response.optString("errorCode"))) {
                String errorMsg = response.optString("errorMsg");
                if (!TextUtils.isEmpty(errorMsg)) {
                    activity.showToastOnUi(errorMsg);
                } else {
                    activity.showToastOnUi("错误信息获取失败");
                }
                activity.countdown = 0;
            }
        } else {
            activity.showToastOnUi("验证码获取失败,请稍后重试");
            activity.countdown = 0;
        }
    }

}
