/*
 * Request subclass whose reply handling only logs the received JSON under its class tag.
 */
package com.zalterix.app.callback;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;

public class LoggingRequest extends JsonRequest {

	@Override
	public void handleResponse(JSONObjectProxy json) {
		Log.d(tag, "toHandlerJSON = " + json);
	}
}
