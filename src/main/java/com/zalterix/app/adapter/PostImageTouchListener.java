/*
 * Touch handler on the picture pager that tells a tap from a swipe, using the down position and
 * the touching flag stored on PostListAdapter.
 */
package com.zalterix.app.adapter;

import android.view.MotionEvent;
import android.view.View;

class PostImageTouchListener implements View.OnTouchListener {
	final PostImageClickListener clickListener;

	PostImageTouchListener(PostImageClickListener clickListener) {
		this.clickListener = clickListener;
	}

	// a tap without movement closes the preview, a swipe is left to the pager
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns touching, which is true after a down or a motionless move, so the pager's own
		// handling is skipped. It is false once the finger has moved and after every up.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			clickListener.adapter.downX = event.getX();
			clickListener.adapter.downY = event.getY();

			clickListener.adapter.touching = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: a down at (100, 200) and then a move to (130, 200) gives a distance of 30,
			// so touching turns false and the later up leaves the popup open.
			float distanceX = event.getX() - clickListener.adapter.downX;
			float distanceY = event.getY() - clickListener.adapter.downY;
			if (distanceX == 0 && distanceY == 0) {
				clickListener.adapter.touching = true;
				break;
			} else {
				clickListener.adapter.touching = false;
				break;
			}

		case MotionEvent.ACTION_UP:
			if (clickListener.adapter.touching) {
				clickListener.adapter.popupWindow.dismiss();
				clickListener.adapter.imagePreviewing = false;
			}
			clickListener.adapter.touching = false;
			break;
		}
		return clickListener.adapter.touching;
	}
}
