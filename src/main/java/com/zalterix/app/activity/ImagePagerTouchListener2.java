/*
 * Tells a tap from a swipe on the full-screen image pager: a touch that ends where it began closes
 * the popup, and any movement lets the pager scroll. The popupShown flag and touchStartX/Y live on
 * LossReportDetailActivity, as do popupWindow and popupShowing, which ImagePreviewClickListener
 * sets up.
 */
package com.zalterix.app.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ImagePagerTouchListener2 implements View.OnTouchListener
{
    final ImagePreviewClickListener preview;

    ImagePagerTouchListener2(ImagePreviewClickListener preview)
    {
        this.preview = preview;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                preview.activity.touchStartX = event.getX();
                preview.activity.touchStartY = event.getY();
                // On press, the gesture counts as a tap until a move proves otherwise.
                preview.activity.popupShown = true;
            }
                break;

            case MotionEvent.ACTION_MOVE:
            {
                float tempX = event.getX() - preview.activity.touchStartX;
                float tempY = event.getY() - preview.activity.touchStartY;

                // Any nonzero offset, even one pixel, marks the gesture as a swipe; for example,
                // down at (100,200) and a move to (101,200) give tempX 1 and clear the flag.
                if ((tempX == 0) && (tempY == 0))
                {
                    preview.activity.popupShown = true;
                }
                else
                {
                    preview.activity.popupShown = false;
                }
            }
                break;

            case MotionEvent.ACTION_UP:
            {
                // If the flag is still true there was no movement since the press, so the gesture
                // was a tap.
                if (preview.activity.popupShown)
                {
                    preview.activity.popupWindow.dismiss();
                    preview.activity.popupShowing = false;
                }

                // Reset so the next gesture starts clean and this UP returns false.
                preview.activity.popupShown = false;
            }
                break;
        }

        // Returning true consumes the event and keeps it from the pager's own handling, so the
        // press and stationary moves are held back, while moves with an offset and every UP pass
        // through.
        return preview.activity.popupShown;
    }

}
