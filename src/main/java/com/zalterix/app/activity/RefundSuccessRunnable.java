/*
 * Confirms a successful refund submission with a toast and closes ReimburseActivity, reached
 * through RefundResultCallback and RefundClickListener.
 */
package com.zalterix.app.activity;

class RefundSuccessRunnable implements Runnable {
    final RefundResultCallback parent;

    RefundSuccessRunnable(RefundResultCallback callback) {
        parent = callback;
    }

    @Override
    public void run() {
        parent.parent.activity.showToastOnUi("提交成功");
        parent.parent.activity.finish();
    }
}
