/*
 * Shows the flying view while the animation runs and hides it at the end. It then adds one unit of
 * the goods at activity.animIndex: its count, the cart count and accountMoney rise, and the total
 * text and badge are refreshed.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.view.animation.Animation;

import com.zalterix.app.R;
import com.zalterix.app.bean.CartItem2;
import com.zalterix.app.model.UserProfile;

import java.text.DecimalFormat;

/**
 * End of FruitActivity's fly-to-cart animation: the goods' count, the badge and the total go up.
 */
class FlyAnimationListener implements Animation.AnimationListener {
	final FruitActivity activity;
	private final View flyView;

	FlyAnimationListener(FruitActivity activity, View flyView) {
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
		// animIndex must still point at the goods that started the animation.
		CartItem2 item = (CartItem2) activity.goodsAdapter.items.get(activity.animIndex);
		item.count++;
		activity.cartCount++;
		// Members, or goods with saleType lm_sale, add salePrice; all others add price.
		activity.accountMoney += UserProfile.getMemberFlag() == 1 || "lm_sale".equals(item.saleType)
				? item.salePrice : item.price;
		// Shown with two decimals after dividing by 100.
		activity.cartTotalText.setText(activity.getString(R.string.yxt_purse_remain_sum,
				new DecimalFormat("0.00").format(activity.accountMoney / 100)));
		activity.cartBadge.setText(String.valueOf(activity.cartCount));
		activity.cartBadge.show();
		// Redraws the rows so the goods shows its new count.
		activity.goodsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
