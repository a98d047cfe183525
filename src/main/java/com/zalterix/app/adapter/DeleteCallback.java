/*
 * Handles the reply to the adapter's delete request. It logs the response, then posts
 * ClearAndFinishRunnable through MApp, so the list update and finish run from that post rather
 * than inside this callback.
 */
package com.zalterix.app.adapter;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.MApp;
import com.zalterix.app.callback.JsonRequest;

class DeleteCallback extends JsonRequest {
	final ScheduleAdapter owner;

	DeleteCallback(ScheduleAdapter owner) {
		this.owner = owner;
	}

	public void handleResponse(JSONObjectProxy json) {
		Log.d(tag, "json = " + json.toString());
		MApp.getInstance().post(new ClearAndFinishRunnable(this));
	}
}
