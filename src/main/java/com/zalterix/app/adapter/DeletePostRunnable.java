/*
 * Applies a successful delete on the UI thread. It shows a success toast, removes the post from
 * the adapter's data, refreshes the list and, once no posts remain, shows the empty view in place
 * of the list.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.android.app.lib.utils.ToastUtils;
import com.zalterix.app.model.PostItem;

class DeletePostRunnable implements Runnable {
	final DeletePostCallback callback;
	private final PostItem post;

	DeletePostRunnable(DeletePostCallback callback, PostItem post) {
		this.callback = callback;
		this.post = post;
	}

	@Override
	public void run() {
		ToastUtils.showToast("删除成功");
		// Removes the deleted post itself, wherever earlier deletions have moved it.
		callback.confirmListener.runnable.adapter.getData().remove(post);
		callback.confirmListener.runnable.adapter.notifyDataSetChanged();

		// emptyView and listView come from setEmptyViews, which must have been called before the
		// last post can be deleted.
		if (callback.confirmListener.runnable.adapter.getData().size() == 0) {
			callback.confirmListener.runnable.adapter.emptyView
					.setVisibility(View.VISIBLE);
			callback.confirmListener.runnable.adapter.listView
					.setVisibility(View.GONE);
		}
	}
}
