/*
 * Dismisses the dialog whose button was pressed, whatever the button id.
 */
package com.zalterix.app.activity;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {

	final MineActivity activity;

	DialogDismissListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
