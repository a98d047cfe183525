/*
 * Builds and shows the delete confirmation dialog for one post row, wiring its no button to
 * DeleteCancelListener and its yes button to DeleteConfirmListener.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.zalterix.app.R;
import com.zalterix.app.view.NormalDialog;

class DeleteConfirmRunnable implements Runnable {
	final PostListAdapter adapter;
	private final int position;
	private final View view;

	DeleteConfirmRunnable(PostListAdapter adapter, int position, View view) {
		this.adapter = adapter;
		this.position = position;
		this.view = view;
	}

	@Override
	public void run() {
		NormalDialog alert = new NormalDialog(this.adapter.context);
		alert.show();
		alert.setMessage("确认取消发帖吗？");
		alert.setLeftButton(this.adapter.context.getString(R.string.no),
				new DeleteCancelListener(this, alert));
		// DeleteConfirmListener looks up the post at this position when this line runs, not when
		// yes is tapped.
		alert.setRightButton(this.adapter.context.getString(R.string.yes),
				new DeleteConfirmListener(this, this.position, alert, view));
	}
}
