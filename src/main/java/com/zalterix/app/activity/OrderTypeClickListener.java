/*
 * Sends a tap on MyOrderFormActivity's type control to showTypePopup, which opens the type filter.
 */
package com.zalterix.app.activity;

import android.view.View;

/**
 * Opens MyOrderFormActivity's order-type filter.
 */
class OrderTypeClickListener implements View.OnClickListener {
	final MyOrderFormActivity activity;

	OrderTypeClickListener(MyOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTypePopup();
	}
}
