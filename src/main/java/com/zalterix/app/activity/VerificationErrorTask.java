/*
 * Main-thread step after a failed verification image request. When the image view exists, it shows
 * an ExceptionDrawable labeled with the app name, then reacts to the error code. "[0]" shows the
 * invalid format toast, and "[480]", "[481]" or "[482]" call showVerifyFailed. Any other code only
 * gets the placeholder, and nothing at all happens when the view is null.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.ExceptionDrawable;
import com.android.app.lib.utils.ToastUtils;
import com.zalterix.app.R;

class VerificationErrorTask implements Runnable
{
	final VerificationImageListener listener;
	private final String message;
	VerificationErrorTask(VerificationImageListener attachTo,String message)
	{
		listener = attachTo;
		this.message = message;
	}
	
	public void run()
	{
		if ( listener.activity.verifyImage != null) {
			listener.activity.verifyImage.setImageDrawable(new ExceptionDrawable(listener.activity.getBaseContext(), listener.activity.getString(R.string.app_name)));
			if (("[0]".equals(message))) {
				ToastUtils.showToast(listener.activity, listener.activity.getString(R.string.yxt_invalid_format));
			} else if (("[480]".equals(message)) || ("[481]".equals(message)) || ("[482]".equals(message))) {
				listener.activity.showVerifyFailed();
			}
		}

	}
}
