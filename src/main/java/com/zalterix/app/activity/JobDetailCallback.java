/*
 * Receives the post detail response and hands the JSON to a JobDetailUpdater on the main thread,
 * which is where the activity's views are filled.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class JobDetailCallback extends JsonRequest
{
	final JobDetailActivity activity;
	
	JobDetailCallback(JobDetailActivity attachTo)
	{
		activity = attachTo;
	}
	
	@Override
	public void handleResponse(JSONObjectProxy json) {
		JobDetailActivity.runOnMainThread(new JobDetailUpdater(this, json));

	}


}
