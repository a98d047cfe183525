/*
 * Handles a JSON response listing bicycle rent orders. Each entry of "bicycleRentOrderItems"
 * becomes a BikeRecord that is appended to the activity's orderItems. A UI update runnable is then
 * posted to the main thread.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.BikeRecord;

import org.json.JSONArray;
import org.json.JSONObject;

class BicycleOrderCallback extends JsonRequest {
    final BicycleRentOrderActivity activity;

    BicycleOrderCallback(final BicycleRentOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * load callback
     */
    @Override
    public void handleResponse(final JSONObjectProxy json) {

        activity.logDebug("json = " + json.toString());

        final JSONArray postArray = json.optJSONArray("bicycleRentOrderItems");

        // A missing or empty array returns before any item is added, so no UI update is posted.
        if (postArray == null || postArray.length() == 0)
            return;

        for (int i = 0; i < postArray.length(); i++) {
            final JSONObject orderJson = postArray.optJSONObject(i);
            final BikeRecord item = new BikeRecord(orderJson);
            activity.orderItems.add(item);
        }

        BicycleRentOrderActivity.runOnMainThread(new UpdateNoticeAdapterRunnable(this));
    }
}
