/*
 * Runs after an append to hand the enlarged items list to the adapter and redraw the list.
 */
package com.zalterix.app.activity;

class BillAppendRunnable implements Runnable {
	final BillAppendCallback callback;
	BillAppendRunnable(BillAppendCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.adapter.setData(callback.activity.items);
		callback.activity.adapter.notifyDataSetChanged();
	}
}
