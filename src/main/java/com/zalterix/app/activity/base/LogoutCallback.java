/*
 * Handles the reply to the logout request. It logs the reply, clears all local login state through
 * BaseActivity.logoutUser, then calls refreshData on entry 3 of MainActivity.activities, which
 * must implement ActivityCallback.
 */
package com.zalterix.app.activity.base;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.callback.JsonRequest;

public class LogoutCallback extends JsonRequest {
	final BaseActivity activity;

	public LogoutCallback(BaseActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(JSONObjectProxy json) {
		activity.logDebug("json = " + json.toString());
		BaseActivity.logoutUser();
		((ActivityCallback) MainActivity.activities.get(3)).refreshData();
	}
}
