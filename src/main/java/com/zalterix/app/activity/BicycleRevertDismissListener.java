/*
 * When the address drop-down popup closes, resets the activity's rightIcon background to the drop
 * icon drawable.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

class BicycleRevertDismissListener implements PopupWindow.OnDismissListener {
	final BicycleRevertActivity activity;
	BicycleRevertDismissListener(BicycleRevertActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onDismiss() {
		activity.rightIcon.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.yxt_drop_icon));
	}

}
