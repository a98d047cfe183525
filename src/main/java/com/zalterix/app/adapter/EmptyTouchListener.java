/*
 * Attached to the empty placeholder row so that touches on it go no further.
 */
package com.zalterix.app.adapter;

import android.view.MotionEvent;
import android.view.View;

class EmptyTouchListener implements View.OnTouchListener {

	final BaseListAdapter owner;

	EmptyTouchListener(BaseListAdapter baseListAdapter) {
		owner = baseListAdapter;
	}

	// Consume all touches on the empty placeholder
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true marks every event handled, so the placeholder never acts as a pressed
		// row.
		return true;
	}
}
