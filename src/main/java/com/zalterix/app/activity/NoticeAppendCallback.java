/*
 * Handles the reply to a load-more request for notices. Each entry of noticeItems becomes a
 * NewsItem2 appended to the activity's notices list. AppendNoticeRunnable then refreshes the
 * adapter.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.NewsItem2;

import org.json.JSONArray;
import org.json.JSONObject;

// 上拉加载更多到列表的回调
class NoticeAppendCallback extends JsonRequest {
    final NotificationActivity activity;

    NoticeAppendCallback(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        this.activity.logDebug("json = " + json.toString());
        JSONArray newsArray = json.optJSONArray("noticeItems");
        // A missing or empty array adds nothing and queues no UI update.
        if(newsArray != null && newsArray.length() != 0) {
            for(int i = 0; i < newsArray.length(); ++i) {
                JSONObject noticeJson = newsArray.optJSONObject(i);
                // Items are appended rather than replaced, so notices from earlier pages stay in
                // the list.
                this.activity.notices.add(new NewsItem2(noticeJson));
            }
            NotificationActivity.runOnMainThread(new AppendNoticeRunnable(this));
        }
    }
}
