package com.zalterix.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Brings up the soft keyboard for OrderPayActivty's password dialog, on the main thread.
 */
class PasswordDialogTask extends TimerTask {
	final OrderPayActivty activity;

	PasswordDialogTask(OrderPayActivty activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
