package com.zalterix.app.activity;

import android.view.View;

/**
 * Close clicks go to finishWithResult on the activity.
 */
class ImageCloseClickListener implements View.OnClickListener {
	final ImageActivity activity;

	ImageCloseClickListener(ImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finishWithResult();
	}
}
