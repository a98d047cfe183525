/*
 * Runs when the popup it is set on closes and restores the drop icon as the background of
 * reportTypeRightIcon, as the dorm dropdown does for rightIcon.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

class TypeDropdownDismissListener
	implements android.widget.PopupWindow.OnDismissListener
{
	final ReportQuestionActivity activity;

	TypeDropdownDismissListener(ReportQuestionActivity reportQuestionActivity)
	{
		super();
		activity = reportQuestionActivity;
	}

	public void onDismiss()
	{
		activity.reportTypeRightIcon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.yxt_drop_icon));
	}
}
