/*
 * Handles the reply to a repair rating. It logs the reply and posts RepairEvaluateSuccessTask only
 * when "code" is "0"; any other code ends with no message shown.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class RepairEvaluateCallback extends JsonRequest
{
	final RepairDetailActivity activity;

	RepairEvaluateCallback(RepairDetailActivity repairdetailactivity)
	{
		super();
		activity = repairdetailactivity;
	}

	public void handleResponse(JSONObjectProxy jsonobjectproxy)
	{
		activity.logDebug(jsonobjectproxy.toString());
		if("0".equals(jsonobjectproxy.optString("code")))
			RepairDetailActivity.runOnMainThread(new RepairEvaluateSuccessTask(this));
	}
}
