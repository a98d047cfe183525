/*
 * Wraps a dialog builder so that showing it can be posted as a Runnable; each run builds and shows
 * a new dialog.
 */
package com.zalterix.app.adapter;

import android.app.AlertDialog;

class ShowDialogRunnable implements Runnable {
	private final AlertDialog.Builder builder;
	final DialogHostAdapter host;

	ShowDialogRunnable(DialogHostAdapter host, AlertDialog.Builder builder) {
		super();
		this.host = host;
		this.builder = builder;
	}

	public void run() {
		builder.show();
	}
}
