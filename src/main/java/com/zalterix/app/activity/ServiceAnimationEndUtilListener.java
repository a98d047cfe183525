/*
 * Opens the chat dialog through AppHelper as soon as the animation it is attached to ends; the
 * start and repeat callbacks do nothing.
 */
package com.zalterix.app.activity;

import android.view.animation.Animation;

import com.zalterix.app.utils.AppHelper;

class ServiceAnimationEndUtilListener implements Animation.AnimationListener {
	final ServiceActivity activity;

	ServiceAnimationEndUtilListener(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		//执行任务
		AppHelper.showChatDialog(activity);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
