/*
 * On a reply with code "0", builds a BikeBooking from the whole reply and stores it as the
 * activity's order, then posts itself so fillViews runs on the main thread and reads that order.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.BikeBooking;

/**
 * Answer to rentBicycleOrder for the rental detail screen: the booking is kept and shown.
 */
class BicycleRentOrderDetailCallback extends JsonRequest implements Runnable {
	final BicycleRentOrderDetailActivity activity;

	BicycleRentOrderDetailCallback(BicycleRentOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy jsonProxy) {
		// Other codes do nothing, so order keeps its earlier value and the views are not refilled.
		if (jsonProxy.optString("code").equals("0")) {
			activity.order = new BikeBooking(jsonProxy);
			BicycleRentOrderDetailActivity.runOnMainThread(this);
		}
	}

	@Override
	public void run() {
		activity.fillViews();
	}
}
