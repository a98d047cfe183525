/*
 * Shows the service screen's three text labels once its animation ends, and ignores the
 * animation's start and repeat events.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.view.animation.Animation;

class ServiceAnimationEndListener2 implements Animation.AnimationListener {

	final ServiceActivity activity;

	ServiceAnimationEndListener2(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.text1.setVisibility(View.VISIBLE);
		activity.text2.setVisibility(View.VISIBLE);
		activity.text3.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
