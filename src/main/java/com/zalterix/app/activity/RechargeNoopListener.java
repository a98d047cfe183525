/*
 * Login callback handed to RechargeActivity.autoLogin by RechargeTokenCallback; both outcomes are
 * ignored, so the login's success or failure changes nothing here.
 */
package com.zalterix.app.activity;

import com.android.app.lib.login.LoginCallback;

class RechargeNoopListener implements LoginCallback {
    final RechargeTokenCallback parent;

    RechargeNoopListener(RechargeTokenCallback callback) {
        parent = callback;
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onSuccess(String result) {
    }

}
