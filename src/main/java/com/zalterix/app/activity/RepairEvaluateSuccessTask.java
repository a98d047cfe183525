/*
 * Runnable run after a successful rating. It shows a success toast, hides the submit button and
 * returns the order to the caller with RESULT_OK. It then finishes the detail screen, so these
 * steps run once per success.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class RepairEvaluateSuccessTask
	implements Runnable
{
	final RepairEvaluateCallback callback;

	RepairEvaluateSuccessTask(RepairEvaluateCallback repairevaluatecallback)
	{
		super();
		callback = repairevaluatecallback;
	}

	public void run()
	{
		callback. activity.showToastOnUi("评价成功");
		callback. activity.submitBtn.setVisibility(View.GONE);
		Intent intent = new Intent();
		intent.putExtra("id", callback. activity.repairOrder.orderId);
		intent.putExtra("star", callback. activity.repairOrder.star);
		// The order id and rating go back as "id" and "star".
		callback. activity.setResult(Activity.RESULT_OK, intent);
		callback. activity.finish();
	}
}
