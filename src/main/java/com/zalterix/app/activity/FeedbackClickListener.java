/*
 * Opens FeedbackActivity on a tap when NetworkUtils.isLogin reports a logged-in user; otherwise
 * sends the user to login through MoreActivity.goToLogin.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.NetworkUtils;

class FeedbackClickListener implements View.OnClickListener {

	final MoreActivity activity;

	FeedbackClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!NetworkUtils.isLogin()) {
			activity.goToLogin();
		} else {
			Intent intent = new Intent(activity, FeedbackActivity.class);
			activity.startActivity(intent);
		}
	}

}
