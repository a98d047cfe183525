/*
 * Confirm handler for cancelling a repair order. It posts the order id to "repairCancel", with
 * RepairCancelCallback handling the reply, and then closes the confirm dialog.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.view.NormalDialog;

import org.json.JSONObject;

class RepairCancelClickListener
	implements android.view.View.OnClickListener
{
	final RepairDetailActivity activity;
	private final NormalDialog dialog;

	RepairCancelClickListener(RepairDetailActivity repairdetailactivity, NormalDialog normaldialog)
	{
		super();
		activity = repairdetailactivity;
		dialog = normaldialog;
	}

	public void onClick(View view)
	{
		JSONObject jsonobject = new JSONObject();
		try
		{
			jsonobject.put("id", activity.repairOrder.orderId);
			jsonobject.put("location", "repair_repairCancel$value$");
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		(new RepairCancelCallback(this)).post("repairCancel", jsonobject);
		// The dialog is dismissed right after posting, before any reply arrives.
		dialog.dismiss();
	}
}
