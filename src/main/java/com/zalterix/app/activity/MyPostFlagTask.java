/*
 * Decides on the main thread whether the dot beside the user's posts shows.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.PrefUtil;

class MyPostFlagTask implements Runnable {

	final MyPostFlagCallback parent;

	MyPostFlagTask(MyPostFlagCallback callback) {
		parent = callback;
	}

	// 判断当前有没有我的广文未读标志
	@Override
	public void run() {
		// With a stored mypostFlag, postCount above postFlag sets hasNewPost, e.g. 5 against 3;
		// when none is stored, the current count is saved as the baseline.
		if (!PrefUtil.getPreference("mypostFlag").equals("")) {
			if (parent.activity.postCount > parent.activity.postFlag)
				parent.activity.hasNewPost = true;
		} else {
			PrefUtil.putPreference("mypostFlag", String.valueOf(parent.activity.postCount));
		}
		if (!parent.activity.hasNewPost)
			return;
		parent.activity.minePostDot.setVisibility(View.VISIBLE);
	}
}
