/*
 * Ends the pull-to-refresh animation on the post list after a pull-down triggered a first-page
 * reload.
 */
package com.zalterix.app.activity;

class PullDownCompleteRunnable implements Runnable {
    final MyPostRefreshListener owner;

    public void run() {
        owner.activity.listView.onRefreshComplete();
    }

    PullDownCompleteRunnable(final MyPostRefreshListener refreshListener) {
        owner = refreshListener;
    }
}
