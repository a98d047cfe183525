/*
 * Runs on each dismissal of CanteenActivity's sort popup: the arrow image goes back to
 * yxt_drop_down, and the activity's clearPopupWindow helper is called.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

/**
 * Closing CanteenActivity's sort drop-down turns its arrow back.
 */
class SortDismissListener implements PopupWindow.OnDismissListener {
	final CanteenActivity activity;

	SortDismissListener(CanteenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.sortDrop.setImageResource(R.drawable.yxt_drop_down);
		CanteenActivity.clearPopupWindow(activity);
	}
}
