/*
 * Rebuilds lossList from the "cardItems" array of a load reply, then queues LossReportListUpdater
 * on the main thread to show the rows or the empty view.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.StudentInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class LossReportListLoadCallback extends JsonRequest
{
    final LossReportListActivity activity;

    LossReportListLoadCallback(LossReportListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json)
    {
        activity.logDebug("json = " + json.toString());

        JSONArray cardArray = json.optJSONArray("cardItems");
        StudentInfo item = null;

        // Cleared before parsing, so a reply without "cardItems" leaves the list empty and the
        // updater shows emptyLayout.
        activity.lossList.clear();

        if (cardArray != null)
        {
            for (int i = 0; i < cardArray.length(); i++)
            {
                JSONObject jsonItem = cardArray.optJSONObject(i);
                item = new StudentInfo(jsonItem);
                // Inserting at index 0 reverses the reply order: cardItems [A, B, C] becomes
                // lossList [C, B, A].
                activity.lossList.add(0, item);
            }
        }

        LossReportListActivity.runOnMainThread(new LossReportListUpdater(this));
    }
}
