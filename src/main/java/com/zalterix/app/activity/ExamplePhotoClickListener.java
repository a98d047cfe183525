/*
 * Acts as a toggle on activity.popupShowing. The first tap copies the tapped ImageView's drawable
 * into a full-screen popup on black. The enlarged view gets this same listener, so a tap on it
 * takes the dismiss branch.
 */
package com.zalterix.app.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * Tapping LossReportActivity's example photo shows it full screen; a tap on that closes it.
 */
class ExamplePhotoClickListener implements View.OnClickListener {
	final LossReportActivity activity;

	ExamplePhotoClickListener(LossReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupShowing) {
			activity.popupWindow.dismiss();
			activity.popupShowing = false;
			return;
		}
		ImageView big = new ImageView(activity);
		// The tapped view must be an ImageView; the same drawable object is shown, not reloaded.
		big.setImageDrawable(((ImageView) v).getDrawable());
		big.setOnClickListener(this);
		activity.popupWindow = new PopupWindow(big, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Opaque black behind the picture.
		activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0xFF000000));
		activity.popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
		activity.popupShowing = true;
	}
}
