package com.android.app.lib.utils;

import android.util.Log;

/**
 * Reports failures of the app for statistics (written to the log).
 */
public class ExceptionReporter {

	public static void reportApplicationUpgradeEvent(String url, String clickTime, String state,
			String breakPoint, String percent) {
		Log.i("ExceptionReporter", "upgrade event url=" + url + " click=" + clickTime + " state="
				+ state + " breakPoint=" + breakPoint + " percent=" + percent);
	}
}
