/*
 * Sets MyOrderFormActivity's typeIcon back to the drop-down arrow when the type filter popup
 * closes, whatever closed it.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

/**
 * Closing MyOrderFormActivity's type filter turns its arrow back.
 */
class OrderTypeDismissListener implements PopupWindow.OnDismissListener {
	final MyOrderFormActivity activity;

	OrderTypeDismissListener(MyOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.typeIcon.setImageResource(R.drawable.yxt_drop_down);
	}
}
