/*
 * Forwards menu taps to the listener the activity holds when the tap happens; taps are ignored
 * while none is set.
 */
package com.zalterix.app.activity.base;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final BaseActivity activity;

	MenuClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.menuClickListener != null) {
			activity.menuClickListener.onClick(v);
		}
	}
}
