package com.zalterix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CommunityUpdateReceiver extends BroadcastReceiver {
    
    final CommunityActivity activity;
    
    CommunityUpdateReceiver(CommunityActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The "data" extra picks the action. "UpdateUI" calls reloadIfOnline. Any other
        // value, or a missing extra, passes the whole intent to applyUpdate.
        String intentId = intent.getStringExtra("data");
        if ("UpdateUI".equals(intentId)) {
            activity.reloadIfOnline();
        } else {
            activity.applyUpdate(intent);
        }
    }
}
