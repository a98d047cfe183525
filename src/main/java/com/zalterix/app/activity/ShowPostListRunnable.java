/*
 * Shows bicycle rent orders on the main thread. With at least one order, the adapter is rebound
 * with the footer on and the list is shown; with none, the list is hidden and the empty layout is
 * shown.
 */
package com.zalterix.app.activity;

import android.view.View;

class ShowPostListRunnable implements Runnable {
    final BicycleRentOrderCallback owner;

    public void run() {
        if (owner.activity.orderItems.size() > 0) {
            owner.activity.adapter.setShowFooter(true);
            owner.activity.adapter.setData(owner.activity.orderItems);
            owner.activity.adapter.notifyDataSetChanged();

            owner.activity.listView.setVisibility(View.VISIBLE);
            owner.activity.emptyLayout.setVisibility(View.GONE);
        } else {
            owner.activity.listView.setVisibility(View.GONE);
            owner.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    ShowPostListRunnable(final BicycleRentOrderCallback callback) {
        owner = callback;
    }
}
