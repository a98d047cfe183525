/*
 * Runnable run after a successful cancel. It returns the order's list position as "deletepos" with
 * result code 1 and closes the detail screen.
 */
package com.zalterix.app.activity;

import android.content.Intent;

class RepairCancelSuccessTask
	implements Runnable
{
	final RepairCancelCallback caller;

	RepairCancelSuccessTask(RepairCancelCallback repaircancelcallback)
	{
		super();
		caller = repaircancelcallback;
	}

	public void run()
	{
		Intent intent = new Intent();
		intent.putExtra("deletepos", caller. caller.activity.currentPos);
		caller. caller.activity.setResult(1, intent);
		caller. caller.activity.finish();
	}
}
