/*
 * Closes the logout dialog if it exists and is showing, then finishes the activity. The null check
 * covers activities where the dialog was never created.
 */
package com.zalterix.app.activity.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final BaseActivity activity;

	FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.logoutDialog != null && activity.logoutDialog.isShowing()) {
			activity.logoutDialog.dismiss();
		}
		activity.finish();
	}
}
