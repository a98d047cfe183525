/*
 * Click handler that opens the dorm dropdown on the report activity through showDormDropdown.
 */
package com.zalterix.app.activity;

import android.view.View;

class ReportClickListener
	implements android.view.View.OnClickListener
{
	final ReportQuestionActivity activity;

	ReportClickListener(ReportQuestionActivity reportquestionactivity)
	{
		super();
		activity = reportquestionactivity;
	}

	public void onClick(View view)
	{
		activity.showDormDropdown();
	}
}
