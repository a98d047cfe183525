/*
 * Touch listener for a LoginActivity view that logs each touch under the same message as the user
 * name listener. It returns false, so the event is never consumed.
 */
package com.zalterix.app.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class PasswordTouchListener implements View.OnTouchListener
{
	final LoginActivity activity;
	PasswordTouchListener(LoginActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.d("LoginActivity", " mUserNameTxt -->> onTouch ");
		event.getAction();
		return false;
	}

}
