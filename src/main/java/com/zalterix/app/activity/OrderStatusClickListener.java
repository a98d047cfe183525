/*
 * Sends a tap on MyOrderFormActivity's state control to showStatusPopup, which opens the state
 * filter.
 */
package com.zalterix.app.activity;

import android.view.View;

/**
 * Opens MyOrderFormActivity's order-state filter.
 */
class OrderStatusClickListener implements View.OnClickListener {
	final MyOrderFormActivity activity;

	OrderStatusClickListener(MyOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showStatusPopup();
	}
}
