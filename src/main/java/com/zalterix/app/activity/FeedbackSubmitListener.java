/*
 * Submit button for feedback. It ignores clicks that AppHelper flags as too fast and shows a toast
 * when the input is empty. Otherwise it posts {"content": text} to feedbackSubmit, with a
 * FeedbackSubmitResponse bound to this listener.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.TextView;

import com.zalterix.app.utils.AppHelper;

import org.json.JSONObject;

// 点击提交反馈事件
class FeedbackSubmitListener implements View.OnClickListener {

    final FeedbackActivity activity;
    private final TextView inputView;

    FeedbackSubmitListener( FeedbackActivity activity, TextView inputView ) {
        this.activity = activity;
        this.inputView = inputView;
    }

    @Override
    public void onClick( View v ) {
        if (!AppHelper.isClickTooFast()) {
            if (activity.checkEmpty( inputView )) {
                activity.showToastOnUi( "反馈内容不能为空" );
            } else {
                String text = activity.getTextOf( inputView );
                JSONObject json = new JSONObject();
                try {
                    json.put( "content", text );
                } catch (Exception e) {
                }

                // The response holds this listener, not the activity, and reaches the activity
                // through the listener's activity field.
                new FeedbackSubmitResponse( this ).post(
                        "feedbackSubmit", json );
            }
        }
    }
}
