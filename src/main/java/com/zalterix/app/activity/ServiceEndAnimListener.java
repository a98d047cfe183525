/*
 * When the animation it listens to ends, this listener opens the chat dialog on
 * HomeServiceActivity. Start and repeat events are ignored.
 */
package com.zalterix.app.activity;

import android.view.animation.Animation;

import com.zalterix.app.utils.AppHelper;

class ServiceEndAnimListener implements Animation.AnimationListener {
	final HomeServiceActivity activity;

	ServiceEndAnimListener(HomeServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		AppHelper.showChatDialog(activity);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
