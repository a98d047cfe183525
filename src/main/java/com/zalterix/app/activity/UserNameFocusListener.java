package com.zalterix.app.activity;

import android.view.View;

/**
 * The clear button of the user name shows only while the field has focus and text.
 */
class UserNameFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;

	UserNameFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.updateClearButtons(0);
		} else {
			activity.nameDelete.setVisibility(View.INVISIBLE);
		}
	}
}
