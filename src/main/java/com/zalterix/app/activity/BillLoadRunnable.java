/*
 * Applies a fresh load to BillActivity's screen: with records, it fills the adapter, turns its
 * footer on and shows the list; with none, it hides the list and shows the empty layout.
 */
package com.zalterix.app.activity;

import android.view.View;

class BillLoadRunnable implements Runnable {
	final BillLoadCallback callback;

	BillLoadRunnable(BillLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback.activity.items.size() > 0) {
			callback.activity.adapter.setShowFooter(true);
			callback.activity.adapter.setData(callback.activity.items);
			callback.activity.adapter.notifyDataSetChanged();
			callback.activity.listView.setVisibility(View.VISIBLE);
			callback.activity.emptyLayout.setVisibility(View.GONE);
		} else {
			callback.activity.listView.setVisibility(View.GONE);
			callback.activity.emptyLayout.setVisibility(View.VISIBLE);
		}
	}
}
