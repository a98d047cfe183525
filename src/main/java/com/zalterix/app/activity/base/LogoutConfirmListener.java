/*
 * Closes the logout dialog first, then starts the logout request through BaseActivity.logout.
 */
package com.zalterix.app.activity.base;

import android.view.View;

class LogoutConfirmListener implements View.OnClickListener {
	final BaseActivity activity;

	LogoutConfirmListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.logoutDialog.dismiss();
		activity.logout();
	}
}
