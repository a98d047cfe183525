/*
 * Switches the community screen to the job tab. It sets postType to "2", reloads posts only if the
 * market tab was selected, then updates the tab and title selection states and the create-post
 * button background.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.R;

// Job tab clicked
class CommunityJobTabListener implements View.OnClickListener {
    
    final CommunityActivity activity;
    
    CommunityJobTabListener(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postType = "2";
        // The check runs before the selection flags change, so tapping the job tab while it is
        // already selected does not reload.
        if (activity.marketTable.isSelected()) {
            activity.reloadPosts();
        }

        activity.marketTable.setSelected(false);
        activity.jobTable.setSelected(true);
        activity.marketTitle.setSelected(false);
        activity.jobTitle.setSelected(true);
        activity.createPost.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.yxt_y_community_trans_job_selector));
    }
}
