/*
 * Runnable that invalidates its RippleView so the view redraws.
 */
package com.zalterix.app.view;

class RippleInvalidateTask implements Runnable {
    final RippleView view;

    RippleInvalidateTask(RippleView v) {
        view = v;
    }

    @Override
    public void run() {
        view. invalidate();
    }


}
