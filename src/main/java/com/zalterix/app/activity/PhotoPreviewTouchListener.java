/*
 * Detects a tap on the preview pager. The down point is saved, any move away from it marks the
 * gesture as not a tap, and an up after no movement dismisses the preview window and clears
 * isPreviewShowing.
 */
package com.zalterix.app.activity;

import android.view.MotionEvent;
import android.view.View;

class PhotoPreviewTouchListener implements View.OnTouchListener
{
	final PhotoPreviewClickListener listener;
	PhotoPreviewTouchListener(PhotoPreviewClickListener attachTo)
	{
		listener = attachTo;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			listener.activity.touchDownX = event.getX();
			listener.activity.touchDownY = event.getY();
			listener.activity.isTap = true;
			break;
		case MotionEvent.ACTION_MOVE:
			float offx = event.getX() - listener.activity.touchDownX;
			float offy = event.getY() - listener.activity.touchDownY;
			// Only a move with no change from the down point keeps the tap: a down at (100, 200)
			// then a move to (130, 200) gives offx 30, so isTap becomes false.
			if (offx == 0 && offy == 0) {
				listener.activity.isTap = true;
			} else {
				listener.activity.isTap = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (listener.activity.isTap) {
				listener.activity.previewWindow.dismiss();
				listener.activity.isPreviewShowing = false;
			}
			// isTap is reset after every up, so the next gesture starts fresh from its own down
			// event.
			listener.activity.isTap = false;
			break;
		}

		// The event is consumed only while the gesture still counts as a tap; once it moves, false
		// is returned and the pager handles the drag.
		return listener.activity.isTap;
	}

}
