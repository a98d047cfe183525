/*
 * Closes the image preview when a touch ends without moving: DOWN records the start point and
 * marks a tap, MOVE clears the mark on any offset, and UP dismisses the popup and clears
 * isPreviewShowing only if the mark survived.
 */
package com.zalterix.app.activity;

import android.view.MotionEvent;
import android.view.View;

class ImagePreviewTouchListener implements View.OnTouchListener {

	final ImagePreviewListener listener;

	ImagePreviewTouchListener(ImagePreviewListener listener) {
		this.listener = listener;
	}

	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			listener.activity.downX = event.getX();
			listener.activity.downY = event.getY();
			listener.activity.isTap = true;
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX() - listener.activity.downX;
			float moveY = event.getY() - listener.activity.downY;
			if (moveX == 0.0F && moveY == 0.0F) {
				listener.activity.isTap = true;
			} else {
				listener.activity.isTap = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (listener.activity.isTap) {
				listener.activity.imagePopup.dismiss();
				listener.activity.isPreviewShowing = false;
			}
			listener.activity.isTap = false;
			break;
		}
		// This consumes DOWN and motionless MOVE events, but UP always returns false because isTap
		// was just cleared.
		return listener.activity.isTap;
	}
}
