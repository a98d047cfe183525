/*
 * When CanteenActivity's type popup closes, it turns the drop-down arrow image back and lets the
 * activity clear its popup state through clearPopupWindow.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

/**
 * Closing CanteenActivity's type drop-down turns its arrow back.
 */
class TypeDismissListener implements PopupWindow.OnDismissListener {
	final CanteenActivity activity;

	TypeDismissListener(CanteenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.typeDrop.setImageResource(R.drawable.yxt_drop_down);
		CanteenActivity.clearPopupWindow(activity);
	}
}
