/*
 * Converts dip to pixels and gives the screen width, both from the application's display metrics.
 */
package com.android.app.lib.utils;

import android.util.DisplayMetrics;

import com.android.app.lib.MLibApp;

/**
 * Screen density and size.
 */
public class DPIUtil {

	private static DisplayMetrics metrics() {
		return MLibApp.getInstance().getResources().getDisplayMetrics();
	}

	public static int dip2px(float dip) {
		// Adding 0.5 rounds to the nearest pixel: 1 dip at density 1.5 gives 2.0, so 2 px, not 1.
		return (int) (dip * metrics().density + 0.5f);
	}

	/** Screen width in pixels. */
	public static int getWidth() {
		return metrics().widthPixels;
	}
}
