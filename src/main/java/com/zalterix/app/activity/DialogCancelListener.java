/*
 * Click handler that closes the dialog held in the report activity's dialog field and takes no
 * other action.
 */
package com.zalterix.app.activity;

import android.view.View;

class DialogCancelListener
	implements android.view.View.OnClickListener
{
	final ReportQuestionActivity activity;

	DialogCancelListener(ReportQuestionActivity activity)
	{
		super();
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.dialog.dismiss();
	}
}
