/*
 * Main-thread task that ends the pull-to-refresh indicator on BicycleRentOrderActivity's listView
 * after BicycleRentRefreshListener starts a pull-down reload.
 */
package com.zalterix.app.activity;

class RefreshCompleteRunnable implements Runnable {
    final BicycleRentRefreshListener parent;

    RefreshCompleteRunnable(BicycleRentRefreshListener refreshListener) {
        parent = refreshListener;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
