/*
 * Main-thread task posted by RepairRefreshListener after a pull-up load to end the refresh
 * indicator on RepairActivity's listView.
 */
package com.zalterix.app.activity;

class PullUpDoneRunnable implements Runnable {
    final RepairRefreshListener parent;

    PullUpDoneRunnable(RepairRefreshListener refreshListener) {
        parent = refreshListener;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
