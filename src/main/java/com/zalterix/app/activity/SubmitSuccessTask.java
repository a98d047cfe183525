/*
 * Runnable that toasts a submit-success message, sets result code 1 with an empty intent, and
 * finishes the callback's activity.
 */
package com.zalterix.app.activity;

import android.content.Intent;

class SubmitSuccessTask implements Runnable {
    
    final BicycleRentCallback owner;

    SubmitSuccessTask(BicycleRentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showToastOnUi("提交成功");
        Intent it = new Intent();
        owner.activity.setResult(1, it);
        owner.activity.finish();
    }
}
