package com.zalterix.app.adapter;

import android.app.AlertDialog;

/**
 * Wraps builder.show() in a Runnable so the dialog can be posted and shown later.
 */
class ShowDialogRunnable implements Runnable {
	private final AlertDialog.Builder builder;
	final DialogHostAdapter host;

	ShowDialogRunnable(DialogHostAdapter dialoghostadapter, AlertDialog.Builder builder1) {
		super();
		host = dialoghostadapter;
		builder = builder1;
	}

	public void run() {
		builder.show();
	}
}
