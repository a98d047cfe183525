/*
 * Closes the MarketAdapter's image popup on a tap and passes swipes to the pager. It keeps
 * per-gesture state in the adapter's downX, downY and touchMoved fields. touchMoved stays true
 * while the finger has not left the down point, and the returned flag tells Android whether the
 * event was consumed.
 */
package com.zalterix.app.adapter;

import android.view.MotionEvent;
import android.view.View;

class MarketImageTouchListener implements View.OnTouchListener {
    final MarketImageClickListener clickListener;

    MarketImageTouchListener(MarketImageClickListener marketImageClickListener) {
        clickListener = marketImageClickListener;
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
                // Any nonzero offset clears the flag; a later move that lands exactly back on the
                // down point sets it again, so a tap that returns to its start still closes the
                // popup.
                if (x == 0.0f && y == 0.0f) {
                    clickListener.owner.touchMoved = true;
                    break;
                }
                clickListener.owner.touchMoved = false;
                break;
        }
        // A true result reports the event as handled, so the pager's own touch handling skips it;
        // once movement clears the flag, events reach the pager and it can swipe.
        return clickListener.owner.touchMoved;
    }
}
