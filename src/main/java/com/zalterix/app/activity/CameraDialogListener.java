package com.zalterix.app.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Camera entry of LossReportActivity's photo-source dialog: closes it and opens the camera.
 */
class CameraDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	final LossReportActivity activity;

	CameraDialogListener(LossReportActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.openCamera();
	}
}
