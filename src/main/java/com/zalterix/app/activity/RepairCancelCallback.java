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
		String code = jsonobjectproxy.optString("code");
		// optString gives "" for a missing code, so code is never null; only "0" goes on.
		if(code.equals("0"))
			RepairDetailActivity.runOnMainThread(new RepairCancelSuccessTask(this));
	}
}
