/*
 * Logs the response it receives and then starts autoLogin with a NoOpCallback, whatever the
 * response contains, so the login result goes nowhere.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class PreSubmitCallback extends JsonRequest
{
	final ReportQuestionActivity activity;

	PreSubmitCallback(ReportQuestionActivity reportquestionactivity)
	{
		super();
		activity = reportquestionactivity;
	}

	public void handleResponse(JSONObjectProxy jsonobjectproxy)
	{
		activity.logDebug(jsonobjectproxy.toString());
		activity.autoLogin(new NoOpCallback(this));
	}
}
