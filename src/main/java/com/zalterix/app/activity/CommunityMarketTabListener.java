/*
 * Mirror of the job tab handler. It sets postType to "1", reloads posts only if the job tab was
 * selected, then marks the market tab and title as selected and swaps the create-post background.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.R;

// Market tab clicked
class CommunityMarketTabListener implements View.OnClickListener {
    
    final CommunityActivity activity;
    
    CommunityMarketTabListener(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postType = "1";
        // The check runs before the flags change, so tapping the market tab while it is already
        // selected does not reload.
        if (activity.jobTable.isSelected()) {
            activity.reloadPosts();
        }

        activity.marketTable.setSelected(true);
        activity.jobTable.setSelected(false);
        activity.marketTitle.setSelected(true);
        activity.jobTitle.setSelected(false);
        // This uses setBackground, which needs API level 16 or later, while the job tab handler
        // uses setBackgroundDrawable.
        activity.createPost.setBackground(activity.getResources().getDrawable(
                R.drawable.yxt_y_community_trans_market_selector));
    }
}
