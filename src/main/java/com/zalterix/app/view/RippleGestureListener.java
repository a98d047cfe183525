/*
 * Gesture listener for RippleView that claims single taps by returning true and, on a long press,
 * starts the ripple with the press event and calls notifyClick(true).
 */
package com.zalterix.app.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

    final RippleView view;

    RippleGestureListener(RippleView v) {
        view = v;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        view.startRipple(e);
        view.notifyClick(true);
    }
}
