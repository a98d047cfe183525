/*
 * Applies a like or unlike to a market post. It adjusts the post's support count, updates the
 * adapter's liked-id string, saves that string per user, swaps the like icon and plays the show
 * animation. About 250 ms later a task sends message 1 to PraiseHandler, which plays the dismiss
 * animation.
 */
package com.zalterix.app.adapter;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.app.lib.login.UserSession;
import com.zalterix.app.R;
import com.zalterix.app.activity.MarketActivity;
import com.zalterix.app.model.PostItem;
import com.zalterix.app.utils.PrefUtil;

class PraiseAnimRunnable implements Runnable {
	private final String liked;
	private final MarketViewHolder holder;
	final MarketSupportCallback callback;

	PraiseAnimRunnable(MarketSupportCallback callback, String liked,
			MarketViewHolder holder) {
		this.callback = callback;
		this.liked = liked;
		this.holder = holder;
	}

	@Override
	public void run() {
		// The adapter's context must be a MarketActivity for these casts.
		Animation showAnimation = AnimationUtils.loadAnimation(
				(MarketActivity) callback.owner.context,
				R.anim.yxt_y_dianzan_anim_a);
		final Animation dismissAnimation = AnimationUtils.loadAnimation(
				(MarketActivity) callback.owner.context,
				R.anim.yxt_y_dianzan_anim_b);

		// Built here so it binds to this thread's Looper. The delayed tasks and their messages are
		// then handled back on this thread.
		final Handler handler = new PraiseHandler(this, holder,dismissAnimation);

		// liked post ids are kept as "<id>" entries
		if ("1".equals(liked)) {
			((PostItem)callback.owner.getItem(callback.position)).supportCount++;
			// Example: with thumbIds "<12>", liking post 7 gives "<12><7>". The angle brackets
			// keep an unlike of post 1 from touching "<12>".
			callback.owner.thumbIds = callback.owner.thumbIds + "<"
					+ String.valueOf(((PostItem) callback.owner.items.get(callback.position)).id) + ">";
			holder.praiseImage.setImageResource(R.drawable.yxt_y_bbs_btn_like_pre);
			holder.praiseImage.startAnimation(showAnimation);
			handler.postDelayed(new ShowAnimTask(this, handler), 250);

		} else {
			((PostItem)callback.owner.getItem(callback.position)).supportCount--;
			// Removes every "<id>" entry for this post, and if none is present the string is
			// unchanged.
			callback.owner.thumbIds = callback.owner.thumbIds.replace("<" + ((PostItem) callback.owner.items.get(callback.position)).id + ">", "");
			holder.praiseImage.setImageResource(R.drawable.yxt_y_bbs_btn_like_nor);
			holder.praiseImage.startAnimation(showAnimation);
			handler.postDelayed(new HideAnimTask(this, handler), 250);
		}

		// Saved under "thumb_id" followed by the user id, so each user keeps a separate string.
		PrefUtil.putPreference("thumb_id" + UserSession.getUserId(),
				callback.owner.thumbIds);

		callback.owner.notifyDataSetChanged();

	}
}
