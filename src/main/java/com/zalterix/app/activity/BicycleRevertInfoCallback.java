/*
 * Parses a successful bike info reply into a BikeBooking stored on BicycleRevertActivity, then has
 * the main thread display it; a code other than "0" is ignored with no feedback.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.BikeBooking;

class BicycleRevertInfoCallback extends JsonRequest {
	final BicycleRevertActivity  activity;
	BicycleRevertInfoCallback(BicycleRevertActivity  activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy jsonProxy) {
		if( jsonProxy.optString("code").equals("0")){
			activity.bicycleInfo = new BikeBooking(jsonProxy);
			BicycleRevertActivity.runOnMainThread(new BicycleRevertInfoRunnable(this));
			
		}
	}
}
