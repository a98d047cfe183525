/*
 * Handles a paged load for RepairActivity by appending a ServiceOrder per repairItems element to
 * repairList without clearing it, then posting RepairListUpdateRunnable to push the longer list
 * into the adapter.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.ServiceOrder;

import org.json.JSONArray;
import org.json.JSONObject;

class RepairListLoadCallback extends JsonRequest {
    final RepairActivity activity;

    RepairListLoadCallback(RepairActivity repairActivity) {
        activity = repairActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        activity.logDebug("json = " + response.toString());
        JSONArray items = response.optJSONArray("repairItems");
        // A missing or empty array returns without posting anything, so the displayed list is
        // unchanged.
        if ((items != null) && (items.length() != 0)) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                activity.repairList.add(new ServiceOrder(item));
            }
            RepairActivity.runOnMainThread(new RepairListUpdateRunnable(this));
        }
    }
}
