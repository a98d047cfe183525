package com.zalterix.app.activity;

import android.content.Intent;

import com.zalterix.app.utils.PrefUtil;

/**
 * Leaves the splash: the guide on the first run, the main screen afterwards.
 */
class DelayedStartRunnable implements Runnable {
	final WelComeActivity activity;

	DelayedStartRunnable(WelComeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent;
		if ("".equals(PrefUtil.getPreference("guide_shown"))) {
			PrefUtil.putPreference("guide_shown", "1");
			intent = new Intent(activity, GuideActivity.class);
		} else {
			intent = new Intent(activity, MainActivity.class);
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
