/*
 * On back, broadcasts a CommunityActivity_UpdateUI intent with data "Comment", the post id and its
 * commentCount, then finishes the detail activity. Because data is not "UpdateUI",
 * CommunityUpdateReceiver hands this intent to applyUpdate. detail must already be loaded.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

// Community for "Back" button click listening
class CommunityDetailBackListener implements View.OnClickListener {
    
    final CommunityDetailActivity activity;
    
    CommunityDetailBackListener(CommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("CommunityActivity_UpdateUI");
        intent.putExtra("data", "Comment");
        intent.putExtra("id", activity.detail.id);
        intent.putExtra("num", activity.detail.commentCount);
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
