package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * Counts a view of a banner page (advicePv); the answer only goes to the log.
 */
class AdvicePvRequest extends JsonRequest {
	final WebViewActivity activity;

	AdvicePvRequest(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		activity.logDebug("advicePv " + json.toString());
	}
}
