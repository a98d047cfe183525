/*
 * Bridges the HTTP library's listener to a JsonRequest, updating its state and forwarding each
 * event to its optional listener.
 */
package com.zalterix.app.callback;

import android.util.Log;

import com.android.app.lib.http.RequestError;
import com.android.app.lib.http.RequestListener;
import com.android.app.lib.http.RequestParams;
import com.android.app.lib.http.RequestResult;
import com.android.app.lib.utils.JSONObjectProxy;

class RequestCallback implements RequestListener {

	private final String apiName;
	final JsonRequest owner;

	RequestCallback(JsonRequest handler, String taskName) {
		this.owner = handler;
		this.apiName = taskName;
	}

	@Override
	public void onEnd(RequestResult t) {
		final JSONObjectProxy json = t.getJsonObject();
		// The subclass parses first and state becomes 1 afterwards, so isSuccess is still false
		// during handleResponse but true when the outer listener's onEnd runs.
		owner.handleResponse(json);
		owner.setState(1);
		if (owner.listener != null) {
			owner.listener.onEnd(t);
		}
	}

	@Override
	public void onError(RequestError error) {
		Log.d(owner.tag, error.toString());
		// Errors skip handleResponse entirely.
		owner.setState(-1);
		if (owner.listener != null) {
			owner.listener.onError(error);
		}
	}

	@Override
	public void onReady(RequestParams params) {
		if (owner.listener != null) {
			owner.listener.onReady(params);
		}
	}
}
