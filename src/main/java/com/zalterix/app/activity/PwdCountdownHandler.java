/*
 * Runs the resend button's countdown on FindPwdActivity, one tick per second. The tick repeats
 * while the count is positive, and at the end the button is re-enabled with its default text.
 */
package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

import com.zalterix.app.R;

class PwdCountdownHandler extends Handler {
	final FindPwdActivity activity;

	PwdCountdownHandler(FindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Shows the value before decrementing: countdown 3 displays 3 and leaves 2, so the button
		// keeps ticking until the tick that displays 1.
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
