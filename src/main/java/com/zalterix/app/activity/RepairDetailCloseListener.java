/*
 * Click handler that closes the repair detail screen by calling finish on its activity.
 */
package com.zalterix.app.activity;

import android.view.View;

class RepairDetailCloseListener
	implements android.view.View.OnClickListener
{
	final RepairDetailActivity activity;

	RepairDetailCloseListener(RepairDetailActivity repairdetailactivity)
	{
		super();
		activity = repairdetailactivity;
	}

	public void onClick(View view)
	{
		activity.finish();
	}
}
