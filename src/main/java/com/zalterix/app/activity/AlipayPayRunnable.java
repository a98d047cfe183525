/*
 * Runs an Alipay payment for orderInfo and posts the SDK's result string to the activity's handler
 * as a message with what set to 1.
 */
package com.zalterix.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final MyPursePaySuccessActivity activity;
    private final String orderInfo;

    AlipayPayRunnable(MyPursePaySuccessActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // PayTask.pay blocks until the user finishes the Alipay flow, so run() belongs on a worker
        // thread and never on the main thread.
        String result = new PayTask(this.activity).pay(this.orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.activity.handler.sendMessage(msg);
    }
}
