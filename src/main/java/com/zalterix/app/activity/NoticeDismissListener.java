/*
 * Clears FruitActivity's noticeShowing flag whenever its notice popup closes, whatever closed it.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

/**
 * FruitActivity's notice popup has closed.
 */
class NoticeDismissListener implements PopupWindow.OnDismissListener {
	final FruitActivity activity;

	NoticeDismissListener(FruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.noticeShowing = false;
	}
}
