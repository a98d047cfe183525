/*
 * Turns a rental order response into BikeRecord objects in the activity's orderItems, then posts
 * ShowPostListRunnable to the main thread to show them.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.BikeRecord;

import org.json.JSONArray;
import org.json.JSONObject;

class BicycleRentOrderCallback extends JsonRequest {
	final BicycleRentOrderActivity activity;

	BicycleRentOrderCallback(BicycleRentOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy proxy) {
		activity.logDebug("json = " + proxy.toString());
		JSONArray array = proxy.optJSONArray("bicycleRentOrderItems");
		// Clearing first makes each response replace the old orders instead of appending to them,
		// and a missing bicycleRentOrderItems array leaves the list empty.
		activity.orderItems.clear();
		if (array != null) {
			JSONObject json;
			for (int idx = 0; idx < array.length(); idx++) {
				// Each array element is read as a JSON object and wrapped in its own BikeRecord.
				json = array.optJSONObject(idx);
				BikeRecord item = new BikeRecord(json);
				activity.orderItems.add(item);
			}
		}
		BicycleRentOrderActivity.runOnMainThread(new ShowPostListRunnable(this));
	}
}
