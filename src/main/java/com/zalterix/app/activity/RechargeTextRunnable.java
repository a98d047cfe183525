/*
 * Copies the title and description prepared by RechargeTextCallback2 into RechargeActivity's
 * rechargeLabInfoTitle and rechargeInfoContent views; it must run on the main thread.
 */
package com.zalterix.app.activity;

class RechargeTextRunnable implements Runnable {
    final RechargeTextCallback2 parent;

    RechargeTextRunnable(RechargeTextCallback2 callback) {
        parent = callback;
    }

    @Override
    public void run() {
        parent.activity.rechargeLabInfoTitle.setText(parent.title);
        parent.activity.rechargeInfoContent.setText(parent.description);
    }

}
