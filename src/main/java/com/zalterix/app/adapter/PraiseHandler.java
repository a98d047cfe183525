/*
 * Handler for the like animation: on message 1 it starts the dismiss animation on the holder's
 * praise image, and it does nothing for other messages.
 */
package com.zalterix.app.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;

class PraiseHandler extends Handler {
	final PraiseAnimRunnable runnable;
	private final MarketViewHolder holder;
	private final Animation hideAnim;

	PraiseHandler(PraiseAnimRunnable runnable, MarketViewHolder holder,
			final Animation dismis) {
		// The no-argument constructor binds to the creating thread's Looper and throws if that
		// thread has none.
		super();
		this.runnable = runnable;
		this.holder = holder;
		this.hideAnim = dismis;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			holder.praiseImage.startAnimation(hideAnim);
		}

	}
}
