/*
 * Main-thread step that puts the decoded verification image into the login screen's image view. It
 * does nothing when either the view or the bitmap is null.
 */
package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.util.Log;

class VerificationBitmapTask implements Runnable {
	final VerificationImageListener listener;
	private final Bitmap bitmap;

	VerificationBitmapTask(VerificationImageListener attachTo,
			Bitmap bitmap) {
		this.listener = attachTo;
		this.bitmap = bitmap;
	}

	public void run() {
		if (listener.activity.verifyImage != null && bitmap != null) {
			Log.d("LoginActivity", "getVerificationImg() onEnd -->> verifyImage : "
					+ listener.activity.verifyImage);
			listener.activity.verifyImage.setImageBitmap(bitmap);
		}
	}
}
