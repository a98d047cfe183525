/*
 * Runs after a successful delete. It clears the adapter's course, refreshes the list, and finishes
 * the screen; context2 must be an Activity.
 */
package com.zalterix.app.adapter;

import android.app.Activity;

class ClearAndFinishRunnable implements Runnable {
	final DeleteCallback parent;

	ClearAndFinishRunnable(DeleteCallback parent) {
		this.parent = parent;
	}

	public void run() {
		parent.owner.course = null;
		parent.owner.notifyDataSetChanged();
		((Activity) parent.owner.context2).finish();
	}
}
