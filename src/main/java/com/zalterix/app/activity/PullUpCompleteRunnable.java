/*
 * Ends the pull-to-refresh animation on the post list after a pull-up triggered a next-page load.
 */
package com.zalterix.app.activity;

class PullUpCompleteRunnable implements Runnable {
    final MyPostRefreshListener owner;

    public void run() {
        owner.activity.listView.onRefreshComplete();
    }

    PullUpCompleteRunnable(final MyPostRefreshListener refreshListener) {
        owner = refreshListener;
    }
}
