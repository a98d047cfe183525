/*
 * Parses a start-advice reply into Banner items and appends them to a list owned by MainActivity
 * or LoginActivity, depending on the constructor used. It then queues StartAdviceLaunchRunnable,
 * which opens AdvertActivity with that same list.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.Banner;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class StartAdviceCallback extends JsonRequest
{
    final BaseActivity activity;
    /**
     * The same List object the owning activity holds, so banners added here are visible to that
     * activity and to the launch runnable.
     */
    final List pendingTabs;

    StartAdviceCallback(MainActivity activity)
    {
        this.activity = activity;
        this.pendingTabs = activity.pendingTabs;
    }

    /**
     * A LoginActivity supplies pendingList, while a MainActivity supplies pendingTabs.
     */
    StartAdviceCallback(LoginActivity activity)
    {
        this.activity = activity;
        this.pendingTabs = activity.pendingList;
    }

    @Override
    public void handleResponse(JSONObjectProxy json)
    {
        activity.logDebug("json = " + json.toString());

        JSONArray adviceItems = json.optJSONArray("startAdviceItems");
        String resultCode = json.optString("code");

        // Items are used only when code is "0", errorCode is empty and the array holds some.
        // Otherwise nothing happens.
        if ("0".equals(resultCode))
        {
            String errorCode = json.optString("errorCode");
            String errorMessage = json.optString("errorMsg");

            if (TextUtils.isEmpty(errorCode) && adviceItems != null && adviceItems.length() > 0)
            {
                for (int i = 0; i < adviceItems.length(); i++)
                {
                    JSONObject jsonObject = adviceItems.optJSONObject(i);
                    Banner item = new Banner(jsonObject);
                    // Appended without clearing, so a second accepted reply adds its banners after
                    // those already in the list.
                    pendingTabs.add(item);
                }

                // Queued once after every banner is added, so AdvertActivity receives the whole
                // list.
                MainActivity.runOnMainThread(new StartAdviceLaunchRunnable(this));
            }
        }
    }
}
