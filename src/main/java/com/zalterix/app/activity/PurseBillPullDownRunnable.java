/*
 * Ends the pull-to-refresh animation on the bill list after a pull-down reload of the first page.
 */
package com.zalterix.app.activity;

class PurseBillPullDownRunnable implements Runnable {
    final PurseBillRefreshListener owner;

    public void run() {
        owner.activity.listView.onRefreshComplete();
    }

    PurseBillPullDownRunnable(final PurseBillRefreshListener refreshListener) {
        owner = refreshListener;
    }
}
