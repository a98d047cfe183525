/*
 * Handles the repair submit reply. Code "0" posts ReportSubmitSuccessTask; anything else,
 * including a missing or empty code, posts ReportSubmitFailTask.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class ReportSubmitCallback extends JsonRequest
{
	final ReportQuestionActivity activity;

	ReportSubmitCallback(ReportQuestionActivity reportquestionactivity)
	{
		super();
		activity = reportquestionactivity;
	}

	public void handleResponse(JSONObjectProxy jsonobjectproxy)
	{
		activity.logDebug(jsonobjectproxy.toString());
		String code = jsonobjectproxy.optString("code");
		// Both outcomes go through runOnMainThread, so the toast and finish run inside the posted
		// tasks.
		if(!TextUtils.isEmpty(code) && code.equals("0"))
			com.zalterix.app.activity.ReportQuestionActivity.runOnMainThread(new ReportSubmitSuccessTask(this));
		else
			com.zalterix.app.activity.ReportQuestionActivity.runOnMainThread(new ReportSubmitFailTask(this));
	}
}
