package com.zalterix.app.activity;

import android.content.DialogInterface;

class DismissDialogListener2
	implements android.content.DialogInterface.OnClickListener
{
	final ReportQuestionActivity activity;

	DismissDialogListener2(ReportQuestionActivity reportquestionactivity)
	{
		super();
		activity = reportquestionactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		// Only closes the dialog; nothing else in the activity changes.
		dialoginterface.dismiss();
	}
}
