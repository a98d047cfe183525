/*
 * Result callback for the login verification image request. On success, the response is decoded
 * into a bitmap and handed to VerificationBitmapTask; on failure, the error code goes to
 * VerificationErrorTask. Both tasks run on the main thread because they change views.
 */
package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.app.lib.http.RequestError;
import com.android.app.lib.http.RequestResult;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.utils.ResultCallback;

class VerificationImageListener implements ResultCallback
{
	final LoginActivity activity;
	
	VerificationImageListener(LoginActivity attachTo)
	{
		activity = attachTo;
	}
	
	@Override
	public void onSuccess(RequestResult result) {
		// The bitmap may be null if decoding fails; VerificationBitmapTask checks for that before
		// setting it.
		Bitmap bitmap = ImageUtil.createBitmap(ImageUtil.InputWay.createInputWay(result), 0, 0);
		Log.d("LoginActivity", "getVerificationImg() onEnd -->> bitmap : " + bitmap);
		
		
		LoginActivity.runOnMainThread(new VerificationBitmapTask(this, bitmap));
	}

	@Override
	public void onFailure(RequestError result) {
		String errorCode = result.getErrorCode();
		LoginActivity.runOnMainThread(new VerificationErrorTask(this,errorCode));
	}

}
