/*
 * Touch listener for a LoginActivity view that logs each touch and returns false, so the touch is
 * never consumed and the view's own handling still runs.
 */
package com.zalterix.app.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class AccountTouchListener implements View.OnTouchListener
{
	final LoginActivity activity;
	AccountTouchListener(LoginActivity attachTo)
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
