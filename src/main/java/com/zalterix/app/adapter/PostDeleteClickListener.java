package com.zalterix.app.adapter;

import android.util.Log;
import android.view.View;

/**
 * Opens the delete dialog for the post at the position captured when the row was bound. The view
 * passed on is the adapter's last bound row, which the delete flow uses only to post work to the
 * UI thread.
 */
class PostDeleteClickListener implements View.OnClickListener {
	private final int position;
	final PostListAdapter adapter;

	PostDeleteClickListener(PostListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Log.d(this.adapter.logTag, "deleteView.setOnClickListener");

		this.adapter.showDeleteDialog(this.adapter.currentView, this.position);
	}
}
