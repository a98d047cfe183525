/*
 * Parses a card-query JSON response into the activity's shared items list, then hands the UI work
 * to the main thread. On code "0" with no errorCode, each bathCardMsgItems entry becomes a
 * BathCardInfo, and CardQueryUpdateTask refreshes the list. On code "0" with an errorCode and a
 * non-empty errorMsg, CardQueryErrorTask shows that message instead.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.MApp;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.BathCardInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class CardQueryCallback extends JsonRequest {
    
    final CardQueryListActivity activity;
    
    CardQueryCallback(CardQueryListActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see com.zalterix.app.callback.JsonRequest#handleResponse(com.android.app.lib.utils.JSONObjectProxy)
     */
    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.logDebug("json = " + json.toString());
        JSONArray items = json.optJSONArray("bathCardMsgItems");
        // The list is cleared before any check. A non-"0" code or an error therefore leaves it
        // empty, and no refresh is posted.
        activity.items.clear();
        String code = json.optString("code");

        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");
            String errorMsg = json.optString("errorMsg");
            if (TextUtils.isEmpty(errorCode)) {
                // A missing bathCardMsgItems array still posts the update task, which then shows
                // an empty list.
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject itemJson = items.optJSONObject(i);
                        BathCardInfo cardInfo = new BathCardInfo(itemJson);
                        activity.items.add(cardInfo);
                    }
                }
                
                MApp.getMainHandler().post(new CardQueryUpdateTask(this));
            } else if (!TextUtils.isEmpty(errorMsg)) {
                // An errorCode paired with an empty errorMsg does nothing more.
                CardQueryListActivity.runOnMainThread(new CardQueryErrorTask(this, errorMsg));
            }
        }
    }
}
