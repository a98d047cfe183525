package com.zalterix.app.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap with no movement closes the preview. Any movement hands the gesture to the pager for
 * swiping.
 */
class ImagePreviewTouchListener implements View.OnTouchListener {

	final ImagePreviewListener listener;

	ImagePreviewTouchListener(ImagePreviewListener imagepreviewlistener) {
		listener = imagepreviewlistener;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			listener.activity.downX = motionevent.getX();
			listener.activity.downY = motionevent.getY();
			listener.activity.isTap = true;
			break;
		case MotionEvent.ACTION_MOVE:
			float f = motionevent.getX() - listener.activity.downX;
			float f1 = motionevent.getY() - listener.activity.downY;
			// Only an exact zero offset keeps the tap. Even a fraction of a pixel cancels it.
			if (f == 0.0F && f1 == 0.0F) {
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
		// Returning true consumes the event before the pager sees it. ACTION_UP always returns
		// false.
		return listener.activity.isTap;
	}
}
