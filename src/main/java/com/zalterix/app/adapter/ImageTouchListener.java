/*
 * Tells a tap from a drag on the picture pager and closes the preview after a tap, using the start
 * point and touching flag kept on the adapter.
 */
package com.zalterix.app.adapter;

import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {
    final ImageClickListener listener;

    ImageTouchListener(ImageClickListener clickListener) {
        this.listener = clickListener;
    }

    // a tap without any movement closes the image preview
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.adapter.downX = event.getX();
                listener.adapter.downY = event.getY();
                listener.adapter.touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Any movement from the start clears touching, and a move back to exactly the
                // start sets it again: down at (100, 200) then a move to (103, 200) gives offsetX
                // 3, so the release will not close the popup.
                float offsetX = event.getX() - listener.adapter.downX;
                float offsetY = event.getY() - listener.adapter.downY;
                if (offsetX == 0 && offsetY == 0) {
                    listener.adapter.touching = true;
                } else {
                    listener.adapter.touching = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (listener.adapter.touching) {
                    listener.adapter.popupWindow.dismiss();
                    listener.adapter.imagePreviewing = false;
                }
                listener.adapter.touching = false;
                break;

            default:
                break;
        }

        // Returns true while a tap is still possible, so those events are consumed; after movement
        // or release it returns false.
        return listener.adapter.touching;
    }

}
