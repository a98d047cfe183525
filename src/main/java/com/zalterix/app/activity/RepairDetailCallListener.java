/*
 * Click handler that opens the chat dialog through AppHelper, with the repair detail activity as
 * its context.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

class RepairDetailCallListener
	implements android.view.View.OnClickListener
{
	final RepairDetailActivity activity;

	RepairDetailCallListener(RepairDetailActivity repairdetailactivity)
	{
		super();
		activity = repairdetailactivity;
	}

	public void onClick(View view)
	{
		AppHelper.showChatDialog(activity);
	}
}
