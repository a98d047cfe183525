/*
 * Click handler for a NormalDialog button. It only closes that dialog and leaves the repair order
 * and the activity state as they were.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.NormalDialog;

class RepairDialogDismissListener
	implements android.view.View.OnClickListener
{
	final RepairDetailActivity activity;
	private final NormalDialog dialog;

	RepairDialogDismissListener(RepairDetailActivity repairdetailactivity, NormalDialog normaldialog)
	{
		super();
		activity = repairdetailactivity;
		dialog = normaldialog;
	}

	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
