/*
 * Sets MyOrderFormActivity's statusIcon back to the drop-down arrow when the state filter popup
 * closes, whatever closed it.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

/**
 * Closing MyOrderFormActivity's state filter turns its arrow back.
 */
class OrderStatusDismissListener implements PopupWindow.OnDismissListener {
	final MyOrderFormActivity activity;

	OrderStatusDismissListener(MyOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.statusIcon.setImageResource(R.drawable.yxt_drop_down);
	}
}
