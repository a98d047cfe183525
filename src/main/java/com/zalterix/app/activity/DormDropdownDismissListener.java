/*
 * Runs when the popup it is set on closes and puts the drop icon back as the background of the
 * activity's rightIcon view, so the arrow shows its closed look again.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

class DormDropdownDismissListener
	implements android.widget.PopupWindow.OnDismissListener
{
	final ReportQuestionActivity activity;

	DormDropdownDismissListener(ReportQuestionActivity activity)
	{
		super();
		this.activity = activity;
	}

	public void onDismiss()
	{
		activity.rightIcon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.yxt_drop_icon));
	}
}
