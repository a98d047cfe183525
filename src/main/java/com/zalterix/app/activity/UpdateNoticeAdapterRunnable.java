/*
 * Binds the orderItems of BicycleOrderCallback's activity to its adapter and redraws the list. An
 * empty list leaves the adapter's earlier data on screen.
 */
package com.zalterix.app.activity;

class UpdateNoticeAdapterRunnable implements Runnable {
    final BicycleOrderCallback parent;

    UpdateNoticeAdapterRunnable(BicycleOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (this.parent.activity.orderItems.size() > 0) {
            this.parent.activity.adapter.setData(this.parent.activity.orderItems);
            this.parent.activity.adapter.notifyDataSetChanged();
        }
    }
}
