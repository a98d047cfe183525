/*
 * Rebinds the bill adapter to the accumulated bill list with the footer on and redraws it, on the
 * main thread.
 */
package com.zalterix.app.activity;

class PurseBillRefreshRunnable implements Runnable {
    final PurseBillCallback owner;

    public void run() {
        owner.activity.adapter.setShowFooter(true);
        owner.activity.adapter.setData(owner.activity.billList);
        owner.activity.adapter.notifyDataSetChanged();
    }

    PurseBillRefreshRunnable(final PurseBillCallback callback) {
        owner = callback;
    }
}
