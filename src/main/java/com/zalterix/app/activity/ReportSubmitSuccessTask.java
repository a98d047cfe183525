/*
 * Runnable that shows a success toast, sets result code 1 with an empty intent and finishes the
 * report screen.
 */
package com.zalterix.app.activity;

import android.content.Intent;

class ReportSubmitSuccessTask
	implements Runnable
{
	final ReportSubmitCallback owner;

	ReportSubmitSuccessTask(ReportSubmitCallback reportsubmitcallback)
	{
		super();
		owner = reportsubmitcallback;
	}

	public void run()
	{
		owner. activity.showToastOnUi("提交成功");
		Intent intent = new Intent();
		owner. activity.setResult(1, intent);
		owner. activity.finish();
	}
}
