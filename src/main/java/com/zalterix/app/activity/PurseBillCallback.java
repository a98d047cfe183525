/*
 * Appends bill history entries from a response to the activity's bill list and posts an adapter
 * refresh through the app's main handler.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.MApp;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.PurseBillItem;

import org.json.JSONArray;
import org.json.JSONObject;

class PurseBillCallback extends JsonRequest {

    final MyPurseBillActivity activity;

    @Override
    public void handleResponse(final JSONObjectProxy json) {

        final String code = json.optString("code");

        // Only code "0" is processed; any other code, or an empty or missing "orderHisItems",
        // changes nothing. Entries are appended and not cleared here.
        if (code.equals("0")) {
            activity.logDebug("json = " + json.toString());
            JSONArray orderArray = json.optJSONArray("orderHisItems");

            if (orderArray == null || orderArray.length() == 0)
                return;

            for (int i = 0; i < orderArray.length(); i++) {
                JSONObject billJson = orderArray.optJSONObject(i);
                activity.billList.add(new PurseBillItem(billJson));
            }
            MApp.getMainHandler().post(new PurseBillRefreshRunnable(this));
        }
    }

    PurseBillCallback(final MyPurseBillActivity activity) {
        this.activity = activity;
    }
}
