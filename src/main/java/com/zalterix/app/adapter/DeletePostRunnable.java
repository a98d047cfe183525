package com.zalterix.app.adapter;

import android.view.View;

import com.android.app.lib.utils.ToastUtils;

/**
 * Removes the deleted post from the list and refreshes it.
 */
class DeletePostRunnable implements Runnable {
	final DeletePostCallback callback;
	private final int position;

	DeletePostRunnable(DeletePostCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void run() {
		ToastUtils.showToast("删除成功");
		// Removes by the index captured when the row was bound.
		callback.confirmListener.runnable.adapter.getData().remove(position);
		callback.confirmListener.runnable.adapter.notifyDataSetChanged();

		// setEmptyViews must have been called, or these views are null when the last post goes.
		if (callback.confirmListener.runnable.adapter.getData().size() == 0) {
			callback.confirmListener.runnable.adapter.emptyView
					.setVisibility(View.VISIBLE);
			callback.confirmListener.runnable.adapter.listView
					.setVisibility(View.GONE);
		}
	}
}
