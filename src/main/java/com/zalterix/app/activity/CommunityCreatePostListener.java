/*
 * Runs when the ripple animation on the create-post button finishes. It opens CreatePostActivity
 * for a result with request code 0 and passes the current postType as the mType extra.
 */
package com.zalterix.app.activity;

import android.content.Intent;

import com.zalterix.app.view.RippleListener;
import com.zalterix.app.view.RippleView;

// Create post button clicked
class CommunityCreatePostListener implements RippleListener {
    
    final CommunityActivity activity;
    
    CommunityCreatePostListener(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRippleFinished(RippleView rippleView) {
        Intent intent = new Intent(activity, CreatePostActivity.class);
        intent.putExtra("mType", activity.postType);
        activity.startActivityForResult(intent, 0);
    }
}
