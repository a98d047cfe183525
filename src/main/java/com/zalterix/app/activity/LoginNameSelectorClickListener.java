/*
 * Toggles the saved user names popup. An open popup is dismissed; otherwise the password field
 * loses focus and the popup is shown.
 */
package com.zalterix.app.activity;

import android.util.Log;
import android.view.View;

class LoginNameSelectorClickListener implements View.OnClickListener
{
	final LoginActivity activity;
	LoginNameSelectorClickListener(LoginActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public void onClick(View v) {
		// The clicked view must carry a Boolean tag, or the cast and unboxing throw. The value is
		// only logged.
		boolean isSelect = (Boolean) v.getTag();
		Log.d("LoginActivity", " loginNameSelectorClickListener -->>isSelect :  " + isSelect);
		if (activity.userNamesPopup != null && activity.userNamesPopup.isShowing()) {
			activity.dismissPopup();
		} else {
			activity.passwordInput.clearFocus();
			activity.showUserNamesPopup();

		}

	}

}
