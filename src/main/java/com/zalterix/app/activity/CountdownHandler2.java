/*
 * Drives the once-per-second resend countdown on QuickRegisterActivity's verification-code button,
 * rescheduling through countdownHandler until the count reaches zero, then restoring the button.
 */
package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

import com.zalterix.app.R;

class CountdownHandler2 extends Handler {
    final QuickRegisterActivity activity;

    CountdownHandler2(QuickRegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        Object[] formatArgs = new Object[1];
        // The label shows the value before the decrement: with countdown 2 it shows 2 and
        // reschedules; with 1 it shows 1, drops to 0 and falls through to the reset below.
        int i = activity.countdown;
        activity.countdown = (i - 1);
        formatArgs[0] = String.valueOf(i);
        activity.getCheckNumButton.setText(activity.getString(R.string.yxt_reget_num, formatArgs));
        if (activity.countdown > 0) {
            activity.countdownHandler.sendEmptyMessageDelayed(0, 1000L);
            return;
        }
        activity.getCheckNumButton.setEnabled(true);
        activity.getCheckNumButton.setText("获取验证码");
        activity.getCheckNumButton.setTextColor(activity.getResources().getColor(R.color.black));
    }
}
