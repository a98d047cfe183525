/*
 * Receives the deletePost response and, only when its code field equals "0", posts a
 * DeletePostRunnable to the row view. The list is then changed on the UI thread, whichever thread
 * delivered the response, and any other code leaves the list as it is.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.PostItem;

class DeletePostCallback extends JsonRequest {
	final DeleteConfirmListener confirmListener;
	private final View view;
	private final PostItem post;

	DeletePostCallback(DeleteConfirmListener confirmListener, View view,
			PostItem post) {
		this.confirmListener = confirmListener;
		this.view = view;
		this.post = post;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		if (json.optString("code").equals("0"))
			view.post(new DeletePostRunnable(this, post));
	}
}
