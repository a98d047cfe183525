/*
 * Request listener for QuickRegisterActivity that only reacts to transport errors by toasting a
 * network failure; onReady and onEnd are empty, so this listener does nothing with successful
 * responses.
 */
package com.zalterix.app.activity;

import com.android.app.lib.http.RequestError;
import com.android.app.lib.http.RequestListener;
import com.android.app.lib.http.RequestParams;
import com.android.app.lib.http.RequestResult;

class RegisterRequestListener implements RequestListener {
    final QuickRegisterActivity activity;

    RegisterRequestListener(QuickRegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onEnd(RequestResult response) {
    }

    @Override
    public void onError(RequestError error) {
        activity.showToastOnUi("网络异常，请稍后再试");
    }

    @Override
    public void onReady(RequestParams request) {
    }
}
