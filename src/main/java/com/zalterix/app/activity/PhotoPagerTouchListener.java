/*
 * Decides whether a touch on the image pager is a tap that closes the preview or a drag the pager
 * should handle. It uses the down coordinates and the isClick flag kept on the activity.
 */
package com.zalterix.app.activity;

import android.view.MotionEvent;
import android.view.View;

class PhotoPagerTouchListener implements View.OnTouchListener {

    final ImageClickListener owner;

    PhotoPagerTouchListener(final ImageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.activity.touchDownX = event.getX();
                owner.activity.touchDownY = event.getY();
                owner.activity.isClick = true;
                break;
            case MotionEvent.ACTION_UP:
                if (owner.activity.isClick) {
                    owner.activity.imagePopup.dismiss();
                    owner.activity.imagePreviewShowing = false;
                }
                owner.activity.isClick = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float endX = event.getX();
                final float endY = event.getY();
                float disX = endX - owner.activity.touchDownX;
                float disY = endY - owner.activity.touchDownY;
                // Any movement at all counts as a drag. Example: down at (100, 200) and a move to
                // (101, 200) give disX 1 and clear isClick, so the later up leaves the popup open.
                if (disX == 0 && disY == 0) {
                    owner.activity.isClick = true;
                } else {
                    owner.activity.isClick = false;
                }
                break;
        }
        // Returning true consumes the event; false lets the ViewPager swipe.
        return owner.activity.isClick;
    }
}
