/*
 * When the drop-down closes, resets the arrow icon to the down drawable and clears the activity's
 * popupWindow reference.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

/**
 * Closing DeliveryActivity's company drop-down turns its arrow back.
 */
class CompanyPopupDismissListener implements PopupWindow.OnDismissListener {
	final DeliveryActivity activity;

	CompanyPopupDismissListener(DeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.arrowIcon.setBackgroundResource(R.drawable.yxt_drop_down);
		// The activity no longer holds the closed popup.
		activity.popupWindow = null;
	}
}
