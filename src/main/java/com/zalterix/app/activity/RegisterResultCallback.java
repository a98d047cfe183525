/*
 * Finishes registration in QuickRegisterActivity: an empty errorCode means success, and the phone
 * number is then saved as the account, the last_username preference and a UserNamesTable row
 * before the screen closes. Codes 100, 101 and 102 map to verification-code, phone-format and
 * already-registered toasts.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.db.UserNamesTable;
import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.utils.PrefUtil;

class RegisterResultCallback extends JsonRequest {
    final QuickRegisterActivity activity;

    RegisterResultCallback(QuickRegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        String errorCode = response.optString("errorCode");
        if (TextUtils.isEmpty(errorCode)) {
            activity.showToastOnUi("注册成功");
            activity.saveAccount(this.activity.phoneView.getText().toString());
            PrefUtil.putPreference("last_username", activity.phoneView.getText().toString());
            UserNamesTable.insertUserName(activity.phoneView.getText().toString());
            activity.finish();
            return;
        }
        if ("100".equals(errorCode)) {
            activity.showToastOnUi("验证码不正确");
            return;
        }
        if ("101".equals(errorCode)) {
            activity.showToastOnUi("手机号格式不正确");
            return;
        }
        // Any other non-empty errorCode falls through with no message and the screen stays open.
        if ("102".equals(errorCode)) {
            activity.showToastOnUi("该手机号格已注册");
        }
    }
}
