/*
 * Runnable that shows a toast on the owning callback's activity saying the rental failed and to
 * try again later.
 */
package com.zalterix.app.activity;

class CarRentFailTask implements Runnable {
    final BicycleRentCallback owner;

    CarRentFailTask(BicycleRentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showToastOnUi("租车失败,请稍后重试");
    }
}
