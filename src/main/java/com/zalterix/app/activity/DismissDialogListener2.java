/*
 * Dialog button handler that dismisses the dialog passed to onClick, whichever button was pressed
 * and whatever the value of which.
 */
package com.zalterix.app.activity;

import android.content.DialogInterface;

class DismissDialogListener2
	implements android.content.DialogInterface.OnClickListener
{
	final ReportQuestionActivity activity;

	DismissDialogListener2(ReportQuestionActivity activity)
	{
		super();
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
