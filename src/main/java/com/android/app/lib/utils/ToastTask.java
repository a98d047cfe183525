/*
 * Shows a short toast of its text when run. ToastUtils posts it to the main-thread handler.
 */
package com.android.app.lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one short toast.
 */
class ToastTask implements Runnable {

	private final Context context;
	private final String text;

	ToastTask(Context context, String text) {
		this.context = context;
		this.text = text;
	}

	@Override
	public void run() {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
