/*
 * Handles the answer to one like or unlike request: type holds the flag that was sent, and each
 * response handled here schedules a PraiseUpdateTask on the main thread for the kept row.
 */
package com.zalterix.app.adapter;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.activity.CommunityActivity;
import com.zalterix.app.callback.JsonRequest;

class PraiseRequestCallback extends JsonRequest {
    final CommunityAdapter adapter;
    private final String type;
    private final CommunityViewHolder holder;
    /** The row that was tapped, kept for this request's answer. */
    final int position;

    PraiseRequestCallback(CommunityAdapter adapter, String type, CommunityViewHolder holder) {
        this.adapter = adapter;
        this.position = adapter.position;
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        CommunityActivity communityactivity = (CommunityActivity) adapter.context;
        // The response body is not read; the task gets this callback so it can use the kept
        // position.
        CommunityActivity.runOnMainThread(new PraiseUpdateTask(this, type, holder));
    }
}
