/*
 * Handles a token response for RechargeActivity by logging it and then starting automatic login
 * with a RechargeNoopListener; the response content is not passed to the login call.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class RechargeTokenCallback extends JsonRequest {
    final RechargeActivity activity;

    RechargeTokenCallback(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        activity.logDebug(response.toString());
        activity.autoLogin(new RechargeNoopListener(this));
    }

}
