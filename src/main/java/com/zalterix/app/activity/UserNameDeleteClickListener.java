/*
 * Delete button of one remembered-name row. It removes the name bound at construction from the
 * activity's saved names, then closes the drop-down.
 */
package com.zalterix.app.activity;

import android.view.View;

/**
 * Forgets one remembered user name.
 */
class UserNameDeleteClickListener implements View.OnClickListener {
	final LoginActivity activity;
	private final String name;

	UserNameDeleteClickListener(LoginActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onClick(View v) {
		activity.deleteUserName(name);
		activity.dismissPopup();
	}
}
