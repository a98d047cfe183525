/*
 * Handles the yes button of the delete dialog. It builds a JSON body with the post id and a fixed
 * location value, starts a DeletePostCallback request under the deletePost action and closes the
 * dialog.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.zalterix.app.model.PostItem;
import com.zalterix.app.view.NormalDialog;

import org.json.JSONObject;

/**
 * Sends the delete request for the post that was at the tapped row when the dialog was built.
 */
class DeleteConfirmListener implements View.OnClickListener {
	private final PostItem post;
	private final NormalDialog dialog;
	final DeleteConfirmRunnable runnable;
	private final View view;

	DeleteConfirmListener(DeleteConfirmRunnable runnable, int position,
			NormalDialog dialog, View view) {
		this.runnable = runnable;
		this.post = (PostItem) runnable.adapter.getItem(position);
		this.dialog = dialog;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		JSONObject object = new JSONObject();
		try {

			object.put("id", post.id);
			object.put("location", "myPost_deletePost$value$");
		} catch (Exception e) {
			
			e.printStackTrace();
			dialog.dismiss();
			return;
		}
		new DeletePostCallback(this, view, post).post("deletePost", object);
		// The dialog closes as soon as the request starts, and the list changes only later, in
		// DeletePostCallback.
		dialog.dismiss();
	}
}
