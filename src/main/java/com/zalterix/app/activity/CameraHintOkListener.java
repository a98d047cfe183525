package com.zalterix.app.activity;

import android.content.DialogInterface;

/**
 * OK on LossReportActivity's no-storage notice: only closes it.
 */
class CameraHintOkListener implements DialogInterface.OnClickListener {
	final LossReportActivity activity;

	CameraHintOkListener(LossReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
