package com.zalterix.app.activity;

import com.android.app.lib.http.HttpError;
import com.android.app.lib.http.HttpListener;
import com.android.app.lib.http.HttpRequest;
import com.android.app.lib.http.HttpResponse;

/**
 * Only onError acts, by showing a toast. onReady and onEnd leave the response untouched.
 */
class RegisterRequestListener implements HttpListener {
    final QuickRegisterActivity activity;

    RegisterRequestListener(QuickRegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onEnd(HttpResponse response) {
    }

    @Override
    public void onError(HttpError error) {
        activity.showToastOnUi("网络异常，请稍后再试");
    }

    @Override
    public void onReady(HttpRequest request) {
    }
}
