/*
 * Fills the login field with the name at the clicked position of savedUserNames, passing false to
 * fillUserName, then closes the drop-down popup.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picks a remembered user name from the drop-down.
 */
class UserNameItemClickListener implements AdapterView.OnItemClickListener {
	final LoginActivity activity;

	UserNameItemClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.fillUserName((String) activity.savedUserNames.get(position), false);
		activity.dismissPopup();
	}
}
