package com.zalterix.app.adapter;

import android.content.DialogInterface;

/**
 * Button listener that just dismisses its dialog, whichever button was pressed.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
	final DialogHostAdapter host;

	DialogDismissListener(DialogHostAdapter dialoghostadapter) {
		super();
		host = dialoghostadapter;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
