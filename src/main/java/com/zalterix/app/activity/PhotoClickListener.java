package com.zalterix.app.activity;

import android.view.View;

/**
 * Tapping the photo slot of LossReportActivity offers camera or gallery.
 */
class PhotoClickListener implements View.OnClickListener {
	final LossReportActivity activity;

	PhotoClickListener(LossReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoDialog();
	}
}
