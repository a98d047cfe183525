/*
 * Builds a DormitoryGroup from the response and keeps it as schoolInfo. It then points schoolList
 * at the group's dormitories, the list that dorm taps index into.
 */
package com.zalterix.app.activity;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.DormitoryGroup;

class ReportDetailCallback extends JsonRequest
{
	final ReportQuestionActivity activity;

	ReportDetailCallback(ReportQuestionActivity reportquestionactivity)
	{
		super();
		activity = reportquestionactivity;
	}

	public void handleResponse(JSONObjectProxy jsonobjectproxy)
	{
		activity.schoolInfo = new DormitoryGroup(jsonobjectproxy);
		// schoolList refers to the same list object as schoolInfo.dormitories.
		activity.schoolList = activity.schoolInfo.dormitories;
		Log.d(tag, (new StringBuilder("json= ")).append(jsonobjectproxy.toString()).toString());
	}
}
