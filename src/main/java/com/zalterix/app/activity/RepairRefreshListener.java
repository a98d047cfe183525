/*
 * Connects RepairActivity's pull-to-refresh gestures to loadRepairPage, passing 0 for pull-down
 * and 1 for pull-up, and posts PullDownDoneRunnable or PullUpDoneRunnable right after the call to
 * end the indicator.
 */
package com.zalterix.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RepairRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final RepairActivity activity;

    RepairRefreshListener(RepairActivity repairActivity) {
        activity = repairActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadRepairPage(0);
        RepairActivity.runOnMainThread(new PullDownDoneRunnable(this));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.loadRepairPage(1);
        RepairActivity.runOnMainThread(new PullUpDoneRunnable(this));
    }

}
