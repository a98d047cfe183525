/*
 * Closes the full-screen image popup on a tap but not on a swipe. It keeps its gesture state in
 * the activity's touchDownX, touchDownY and touching fields.
 */
package com.zalterix.app.activity;

import android.view.MotionEvent;
import android.view.View;

// Image pager touch listener
class ImagePagerTouchListener implements View.OnTouchListener {

        final CommentImageClickListener owner;

        ImagePagerTouchListener(CommentImageClickListener owner) {
            this.owner = owner;
        }
        
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    owner.activity.touchDownX = event.getX();
                    owner.activity.touchDownY = event.getY();
                    // DOWN records where the touch started and treats the gesture as a tap until
                    // movement is seen.
                    owner.activity.touching = true;
                    break;

                case MotionEvent.ACTION_MOVE:
                    float currentX = event.getX();
                    float currentY = event.getY();
                    float moveX = currentX - owner.activity.touchDownX;
                    float moveY = currentY - owner.activity.touchDownY;
                    // Any movement at all, even a single pixel, marks the gesture as not a tap. A
                    // later MOVE back to the exact start point marks it as a tap again.
                    if (moveX != 0 || moveY != 0) {
                        owner.activity.touching = false;
                    } else {
                        owner.activity.touching = true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // Only a gesture still marked as a tap dismisses the popup and clears
                    // imageShowing. touching is then reset so the next gesture starts clean.
                    if (owner.activity.touching) {
                        owner.activity.imagePopup.dismiss();
                        owner.activity.imageShowing = false;
                    }
                    owner.activity.touching = false;
                    break;
            }

            // Returning touching consumes events while a tap is in progress. It returns false
            // during a swipe, so the pager can scroll.
            return owner.activity.touching;
        }
    }
