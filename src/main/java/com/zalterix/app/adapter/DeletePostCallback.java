package com.zalterix.app.adapter;

import android.view.View;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

/**
 * Handles the delete reply. Only code "0" counts as success; any other reply changes nothing.
 */
class DeletePostCallback extends JsonRequest {
	final DeleteConfirmListener confirmListener;
	private final View view;
	private final int position;

	DeletePostCallback(DeleteConfirmListener confirmListener, View view,
			int position) {
		this.confirmListener = confirmListener;
		this.view = view;
		this.position = position;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		// Posted to the view so the list is changed on the UI thread.
		if (json.optString("code").equals("0"))
			view.post(new DeletePostRunnable(this, position));
	}
}
