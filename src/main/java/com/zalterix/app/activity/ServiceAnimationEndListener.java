/*
 * When the animation it listens to ends, makes the service screen's three text labels visible; the
 * start and repeat callbacks do nothing.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.view.animation.Animation;

class ServiceAnimationEndListener implements Animation.AnimationListener {

	final ServiceActivity activity;

	ServiceAnimationEndListener(ServiceActivity activity) {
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
