/*
 * Closes the JobAdapter's image popup on a tap and leaves swipes to the pager. It uses the
 * adapter's downX, downY and touchMoved fields as state across one gesture. touchMoved is true
 * while the finger has not left the down point, and the returned value tells Android whether the
 * event was consumed.
 */
package com.zalterix.app.adapter;

import android.view.MotionEvent;
import android.view.View;

class JobImageTouchListener implements View.OnTouchListener {
    final JobImageClickListener clickListener;

    JobImageTouchListener(JobImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // a tap without movement closes the image viewer
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickListener.owner.downX = motionEvent.getX();
                clickListener.owner.downY = motionEvent.getY();
                clickListener.owner.touchMoved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (clickListener.owner.touchMoved) {
                    clickListener.owner.popup.dismiss();
                    clickListener.owner.imageViewing = false;
                }
                clickListener.owner.touchMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = motionEvent.getX() - clickListener.owner.downX;
                float y = motionEvent.getY() - clickListener.owner.downY;
                // Any nonzero offset, even a fraction of a pixel, clears the flag; a later move
                // that lands exactly on the down point sets it again.
                if (x == 0.0f && y == 0.0f) {
                    clickListener.owner.touchMoved = true;
                    break;
                }
                clickListener.owner.touchMoved = false;
                break;
        }
        // While the flag is true the event is reported as handled, so the pager's own touch
        // handling does not see it; after a move clears the flag, events reach the pager for
        // swiping.
        return clickListener.owner.touchMoved;
    }
}
