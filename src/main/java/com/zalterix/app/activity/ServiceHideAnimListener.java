/*
 * When the animation it listens to ends, this listener makes all three service text views visible.
 * Start and repeat events do nothing.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.view.animation.Animation;

class ServiceHideAnimListener implements Animation.AnimationListener {
	final HomeServiceActivity activity;

	ServiceHideAnimListener(HomeServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.serviceText1.setVisibility(View.VISIBLE);
		activity.serviceText2.setVisibility(View.VISIBLE);
		activity.serviceText3.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
