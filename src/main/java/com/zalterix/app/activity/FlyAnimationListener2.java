/*
 * Mirrors FlyAnimationListener for canteen dishes: the flying view is visible only during the
 * animation. At its end the dish at clickedPosition gains one, cartCount rises and the badge shows
 * the new count; no total is kept here.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.view.animation.Animation;

import com.zalterix.app.bean.CartItem;

/**
 * End of CanteenActivity's fly-to-cart animation: the dish's count and the badge go up by one.
 */
class FlyAnimationListener2 implements Animation.AnimationListener {
	final CanteenActivity activity;
	private final View flyView;

	FlyAnimationListener2(CanteenActivity activity, View flyView) {
		this.activity = activity;
		this.flyView = flyView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		flyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		flyView.setVisibility(View.GONE);
		((CartItem) activity.dishAdapter.items.get(activity.clickedPosition)).count++;
		activity.cartCount++;
		activity.cartBadge.setText(activity.cartCount + "");
		activity.cartBadge.show();
		// Redraws the list so the row shows its new count.
		activity.dishAdapter.notifyDataSetChanged();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
