/*
 * When the dormitory popup closes, this sets the activity's arrow icon back to the drop-down
 * picture and clears the activity's addressPopup reference.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

/**
 * Closing CanteenOrderDetailActivy's dormitory drop-down turns its arrow back.
 */
class AddressDismissListener implements PopupWindow.OnDismissListener {
	final CanteenOrderDetailActivy activity;

	AddressDismissListener(CanteenOrderDetailActivy activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.rightIcon.setBackgroundResource(R.drawable.yxt_drop_down);
		activity.addressPopup = null;
	}
}
