/*
 * Click handler that starts UserBaseInfoActivity from the report activity. It then dismisses the
 * activity's dialog, so both happen on one tap.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

class GoToUserInfoListener
	implements android.view.View.OnClickListener
{
	final ReportQuestionActivity activity;

	GoToUserInfoListener(ReportQuestionActivity activity)
	{
		super();
		this.activity = activity;
	}

	public void onClick(View view)
	{
		Intent intent = new Intent(activity, UserBaseInfoActivity.class);
		activity.startActivity(intent);
		activity.dialog.dismiss();
	}
}
