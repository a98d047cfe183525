/*
 * After the ripple finishes, opens the chat dialog when the network is available and otherwise
 * shows the activity's network error.
 */
package com.zalterix.app.activity;

import com.android.app.lib.login.NetworkUtils;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.view.RippleListener;
import com.zalterix.app.view.RippleView;

class HomeClickListener implements RippleListener {
	final HomeActivity activity;

	HomeClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRippleFinished(RippleView view) {
		if (NetworkUtils.isAvailable()) {
			AppHelper.showChatDialog(activity);
		} else {
			activity.showNetworkError();
		}
	}
}
