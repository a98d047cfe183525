/*
 * Click listener for the image screen that takes clicks and does nothing with them.
 */
package com.zalterix.app.activity;

import android.view.View;

class ImageNoopClickListener implements View.OnClickListener {
	final ImageActivity activity;

	ImageNoopClickListener(ImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
