/*
 * Runs the verification-code countdown on checkNumView, one message per second, sending itself
 * again through activity.handler until countdown drops to 0, then re-enables the button.
 */
package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

import com.zalterix.app.R;

// 倒计时的方法
class CountdownHandler extends Handler {

	final ModifyPhoneActivity activity;

	CountdownHandler(ModifyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// countdown-- shows the value before it drops; at 1 the text becomes 1 and is replaced at
		// once below, and when countdown is set to 0 elsewhere the next tick ends it.
		activity.checkNumView.setText(activity.getString(R.string.yxt_reget_num, String.valueOf(activity.countdown--)));
		if (activity.countdown > 0) {
			// 如果倒计时不等于0，请求发送延迟一秒
			activity.handler.sendEmptyMessageDelayed(0, 1000);
		} else {
			// 倒计时结束，恢复获取验证码按钮
			activity.checkNumView.setEnabled(true);
			activity.checkNumView.setText("获取验证码");
			activity.checkNumView.setTextColor(activity.getResources().getColor(R.color.black));
		}
	}

}
