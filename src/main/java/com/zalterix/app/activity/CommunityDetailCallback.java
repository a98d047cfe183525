/*
 * Receives the post detail response and forwards the whole JSON to the main thread. There,
 * CommunityDetailUpdateTask builds the PostItem and fills the views; no code field is checked on
 * this path.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

class CommunityDetailCallback extends JsonRequest {
    
    final CommunityDetailActivity activity;
    
    CommunityDetailCallback(CommunityDetailActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see com.zalterix.app.callback.JsonRequest#handleResponse(com.android.app.lib.utils.JSONObjectProxy)
     */
    @Override
    public void handleResponse(JSONObjectProxy json) {
        CommunityDetailActivity.runOnMainThread(new CommunityDetailUpdateTask(this, json));
    }
}
