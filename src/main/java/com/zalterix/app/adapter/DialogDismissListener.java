/*
 * Dismisses the dialog on any button click, whatever which holds, and keeps a reference to its
 * host adapter.
 */
package com.zalterix.app.adapter;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final DialogHostAdapter host;

	DialogDismissListener(DialogHostAdapter hostAdapter) {
		super();
		host = hostAdapter;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
