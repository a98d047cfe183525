/*
 * Drives the resend button's countdown at one message per second. Each tick shows the current
 * count, decrements it and schedules another tick while the count stays positive.
 */
package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

import com.zalterix.app.R;

class PayPwdCountdownHandler extends Handler {
	final FindPayPwdActivity activity;

	PayPwdCountdownHandler(FindPayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The post-decrement shows the old value: countdown 2 displays 2, becomes 1 and schedules
		// a tick; at 1 it displays 1, becomes 0 and restores the button.
		activity.getCodeButton.setText(activity.getString(
				R.string.yxt_reget_num, String.valueOf(activity.countdown--)));
		if (activity.countdown > 0)
			activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
		else {
			activity.getCodeButton.setEnabled(true);
			activity.getCodeButton.setText("获取验证码");
			activity.getCodeButton.setTextColor(activity.getResources()
					.getColor(R.color.black));
		}
	}
}
