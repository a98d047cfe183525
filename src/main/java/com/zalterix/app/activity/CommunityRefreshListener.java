/*
 * Pull-to-refresh handler for the post list. Pulling down calls loadPosts(0) and pulling up calls
 * loadPosts(1). Each then posts a task that calls onRefreshComplete to end the indicator.
 */
package com.zalterix.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommunityRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    
    final CommunityActivity activity;
    
    CommunityRefreshListener(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) { // PullDown
        activity.loadPosts(0);
        CommunityActivity.runOnMainThread(new CommunityRefreshDoneTask(this));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) { // PullUp
        activity.loadPosts(1);
        CommunityActivity.runOnMainThread(new CommunityLoadMoreDoneTask(this));        
    }
}
