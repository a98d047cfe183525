/*
 * Handles the reply to a first-page notice request. notices is cleared and refilled with one
 * NewsItem2 per noticeItems entry. UpdateNoticeListRunnable then rebinds the adapter and ends the
 * refresh.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.NewsItem2;

import org.json.JSONArray;
import org.json.JSONObject;

class NoticeListCallback
extends JsonRequest {
    final NotificationActivity activity;

    NoticeListCallback(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        this.activity.logDebug("json = " + json.toString());
        JSONArray newsArray = json.optJSONArray("noticeItems");
        // The list is cleared before the null check, so a reply without noticeItems still leaves
        // an empty list, and that empty list is shown.
        this.activity.notices.clear();
        if(newsArray != null) {
            for(int i = 0; i < newsArray.length(); ++i) {
                JSONObject noticeJson = newsArray.optJSONObject(i);
                this.activity.notices.add(new NewsItem2(noticeJson));
            }
        }
        NotificationActivity.runOnMainThread(new UpdateNoticeListRunnable(this));
    }
}
