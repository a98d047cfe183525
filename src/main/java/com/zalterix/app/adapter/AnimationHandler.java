/*
 * Starts a stored animation on a row's praise image when message 1 arrives, ignoring other
 * messages; PraiseUpdateTask builds it, and the delayed like and unlike tasks send that message.
 */
package com.zalterix.app.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;

class AnimationHandler extends Handler {
    final PraiseUpdateTask task;
    private final CommunityViewHolder holder;
    private final Animation animation;

    AnimationHandler(PraiseUpdateTask outer, CommunityViewHolder holder, Animation animation) {
        task = outer;
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1)
            holder.praiseImage.startAnimation(animation);
    }
}
