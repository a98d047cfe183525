package com.zalterix.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Brings up the soft keyboard for CanteenOrderPayActivity's password dialog, on the main thread.
 */
class PasswordKeyboardTask extends TimerTask {
	final CanteenOrderPayActivity activity;

	PasswordKeyboardTask(CanteenOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
