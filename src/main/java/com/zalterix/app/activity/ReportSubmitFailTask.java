/*
 * Runnable that shows a submit-failed toast and leaves the report screen open for another try.
 */
package com.zalterix.app.activity;

class ReportSubmitFailTask
	implements Runnable
{
	final ReportSubmitCallback owner;

	ReportSubmitFailTask(ReportSubmitCallback reportsubmitcallback)
	{
		super();
		owner = reportsubmitcallback;
	}

	public void run()
	{
		owner. activity.showToastOnUi("报修提交失败,请稍后重试");
	}
}
