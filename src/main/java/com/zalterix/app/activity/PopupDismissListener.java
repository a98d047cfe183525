/*
 * Resets OrderDetailActivy's arrow when its dormitory drop-down closes.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

/**
 * Closing OrderDetailActivy's dormitory drop-down turns its arrow back.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	final OrderDetailActivy activity;

	PopupDismissListener(OrderDetailActivy activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.rightIcon.setBackgroundResource(R.drawable.yxt_drop_down);
		// Dropping the reference leaves popupWindow null after every close of the drop-down.
		activity.popupWindow = null;
	}
}
