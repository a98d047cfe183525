/*
 * Closes the logout dialog and leaves the user logged in; showLogoutDialog sets logoutDialog
 * before this listener can fire.
 */
package com.zalterix.app.activity.base;

import android.view.View;

class LogoutCancelListener implements View.OnClickListener {
	final BaseActivity activity;

	LogoutCancelListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.logoutDialog.dismiss();
	}
}
