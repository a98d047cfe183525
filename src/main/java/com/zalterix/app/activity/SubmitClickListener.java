/*
 * Click handler that opens the repair-type dropdown on the report activity through
 * showRepairTypeDropdown.
 */
package com.zalterix.app.activity;

import android.view.View;

class SubmitClickListener
	implements android.view.View.OnClickListener
{
	final ReportQuestionActivity activity;

	SubmitClickListener(ReportQuestionActivity reportQuestionActivity)
	{
		super();
		activity = reportQuestionActivity;
	}

	public void onClick(View view)
	{
		activity.showRepairTypeDropdown();
	}
}
