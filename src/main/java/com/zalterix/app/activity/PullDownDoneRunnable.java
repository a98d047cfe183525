/*
 * Main-thread task posted by RepairRefreshListener after a pull-down reload; it ends the refresh
 * indicator on RepairActivity's listView.
 */
package com.zalterix.app.activity;

class PullDownDoneRunnable implements Runnable {
    final RepairRefreshListener parent;

    PullDownDoneRunnable(RepairRefreshListener refreshListener) {
        parent = refreshListener;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
