/*
 * Stores the response's content string in QuickRegisterActivity.userAgreementUrl without checking
 * any status code, so every response overwrites the field.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class RegisterContentCallback extends JsonRequest {
    final QuickRegisterActivity activity;

    RegisterContentCallback(QuickRegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        activity.userAgreementUrl = response.optString("content");
    }
}
