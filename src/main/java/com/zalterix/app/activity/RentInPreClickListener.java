/*
 * When the ripple on the order screen's button finishes, posts an empty JSON body to "rentInPre"
 * through a RentInPreRequest that is given this listener.
 */
package com.zalterix.app.activity;

import com.zalterix.app.view.RippleListener;
import com.zalterix.app.view.RippleView;

import org.json.JSONObject;

class RentInPreClickListener implements RippleListener {
	final BicycleRentOrderActivity activity;

	RentInPreClickListener(BicycleRentOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRippleFinished(RippleView rippleView) {
		final JSONObject params = new JSONObject();
		RentInPreRequest request = new RentInPreRequest(this);
		request.post("rentInPre", params);
	}
}
