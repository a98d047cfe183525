package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class RepairCancelCallback extends JsonRequest
{
	final RepairCancelClickListener caller;

	RepairCancelCallback(RepairCancelClickListener repaircancelclicklistener)
	{
		super();
		caller = repaircancelclicklistener;
	}

	public void handleResponse(JSONObjectProxy jsonobjectproxy)
	{
		String s = jsonobjectproxy.optString("code");
		// optString gives "" for a missing code, so s is never null; only "0" goes on.
		if(s.equals("0"))
			RepairDetailActivity.runOnMainThread(new RepairCancelSuccessTask(this));
	}
}
