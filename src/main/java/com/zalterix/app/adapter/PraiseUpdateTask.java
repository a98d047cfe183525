/*
 * Applies a like or unlike on the main thread: it changes the post's count by one, adds or removes
 * the post's token in the adapter's liked-id string, saves that string for the current user and
 * redraws the list. The praise image gets the new picture and the first animation at once, and the
 * second animation 250 ms later through AnimationHandler. Type "1" means like; any other value
 * means unlike.
 */
package com.zalterix.app.adapter;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.app.lib.login.UserSession;
import com.zalterix.app.R;
import com.zalterix.app.activity.CommunityActivity;
import com.zalterix.app.model.PostItem;
import com.zalterix.app.utils.PrefUtil;

class PraiseUpdateTask implements Runnable {

	@Override
	public void run() {
		Animation animation = AnimationUtils.loadAnimation((CommunityActivity) owner.adapter.context, R.anim.yxt_y_dianzan_anim_a);
		Animation animation2 = AnimationUtils.loadAnimation((CommunityActivity) owner.adapter.context, R.anim.yxt_y_dianzan_anim_b);
		AnimationHandler handler = new AnimationHandler(this, holder, animation2);
		// The target row is the one tapped for this request, even when another row was tapped
		// since.
		if ("1".equals(type)) {
			((PostItem) owner.adapter.getItem(owner.position)).supportCount = ((PostItem) owner.adapter.getItem(owner.position)).supportCount + 1;
			owner.adapter.thumbIds = owner.adapter.thumbIds + "<" + ((PostItem) owner.adapter.items.get(owner.position)).id + ">";
			holder.praiseImage.setImageResource(R.drawable.yxt_y_bbs_btn_like_pre);
			holder.praiseImage.startAnimation(animation);
			// The second animation starts 250 ms later, through the Handler built here on the main
			// thread.
			handler.postDelayed(new LikeAnimTask(this, handler), 250);
		} else {
			((PostItem) owner.adapter.getItem(owner.position)).supportCount = ((PostItem) owner.adapter.getItem(owner.position)).supportCount - 1;
			// replace removes every copy of the token and keeps the rest: "<3><9>" without id 3
			// becomes "<9>".
			owner.adapter.thumbIds = owner.adapter.thumbIds.replace("<" + ((PostItem) owner.adapter.items.get(owner.position)).id + ">", "");
			holder.praiseImage.setImageResource(R.drawable.yxt_y_bbs_btn_like_nor);
			holder.praiseImage.startAnimation(animation);
			handler.postDelayed(new UnlikeAnimTask(this, handler), 250);
		}
		// Saved under the same per-user key that the adapter reads, so later binds and taps see
		// the new state.
		PrefUtil.putPreference("thumb_id" + UserSession.getUserId(), owner.adapter.thumbIds);
		owner.adapter.notifyDataSetChanged();
	}

	final PraiseRequestCallback owner;
	private final String type;
	private final CommunityViewHolder holder;

    PraiseUpdateTask(PraiseRequestCallback callback, String type, CommunityViewHolder holder) {
		owner = callback;
		this.type = type;
		this.holder = holder;
    }
}
