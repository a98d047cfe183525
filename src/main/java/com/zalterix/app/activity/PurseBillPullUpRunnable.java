/*
 * Ends the pull-to-refresh animation on the bill list after a pull-up load of the next page.
 */
package com.zalterix.app.activity;

class PurseBillPullUpRunnable implements Runnable {
    final PurseBillRefreshListener owner;

    public void run() {
        owner.activity.listView.onRefreshComplete();
    }

    PurseBillPullUpRunnable(final PurseBillRefreshListener refreshListener) {
        owner = refreshListener;
    }
}
