/*
 * Feedback reply handler: a non-empty code equal to "0" posts ResetSuccessRunnable to the app
 * handler, and anything else shows a failure toast through the listener's activity.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.MApp;
import com.zalterix.app.callback.JsonRequest;

// 意见反馈回调函数
class FeedbackSubmitResponse extends JsonRequest {

    final FeedbackSubmitListener listener2;

    FeedbackSubmitResponse( FeedbackSubmitListener listener ) {
        // Kept so this handler and its runnable can reach the activity through listener2.activity.
        this.listener2 = listener;
    }

    @Override
    public void handleResponse( JSONObjectProxy resp ) {
        String code = resp.optString( "code" );
        if (!TextUtils.isEmpty( code ) && code.equals( "0" )) {
            // 提交成功
            MApp.getHandler().post( new ResetSuccessRunnable( this ) );
        } else {
            listener2.activity.showToastOnUi( "反馈失败，请稍后再试" );
        }
    }
}
