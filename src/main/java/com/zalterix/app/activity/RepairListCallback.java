/*
 * Handles a full reload of RepairActivity's repair list: repairList is cleared, refilled with a
 * ServiceOrder per element of repairItems, and RepairListRefreshRunnable is posted to update the
 * views.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.ServiceOrder;

import org.json.JSONArray;
import org.json.JSONObject;

class RepairListCallback extends JsonRequest {
    final RepairActivity activity;

    RepairListCallback(RepairActivity repairActivity) {
        activity = repairActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        activity.logDebug("json = " + response.toString());
        JSONArray items = response.optJSONArray("repairItems");
        // Clearing comes before the null check, so a response without repairItems leaves the list
        // empty; one refresh runnable is posted on either path.
        activity.repairList.clear();
        if (items != null)
            for (int i = 0; ; i++) {
                if (i >= items.length()) {
                    RepairActivity.runOnMainThread(new RepairListRefreshRunnable(this));
                    return;
                }
                JSONObject item = items.optJSONObject(i);
                activity.repairList.add(new ServiceOrder(item));
            }
        RepairActivity.runOnMainThread(new RepairListRefreshRunnable(this));
    }

}
