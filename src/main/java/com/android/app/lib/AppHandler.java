package com.android.app.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of the main thread; post(r, delay) is the delayed form the app's callers use.
 */
public class AppHandler extends Handler {

	public AppHandler() {
		super(Looper.getMainLooper());
	}

	public final boolean post(Runnable r, long delayMillis) {
		return postDelayed(r, delayMillis);
	}
}
