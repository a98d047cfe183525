package com.zalterix.app.activity;

import android.content.Intent;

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
		// 8 is View.GONE, so the submit button is hidden.
		callback. activity.submitBtn.setVisibility(8);
		Intent intent = new Intent();
		intent.putExtra("id", callback. activity.repairOrder.orderId);
		intent.putExtra("star", callback. activity.repairOrder.star);
		// -1 is RESULT_OK; the order id and rating go back as "id" and "star".
		callback. activity.setResult(-1, intent);
		callback. activity.finish();
	}
}
