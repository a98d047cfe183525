package com.zalterix.app.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Reads and sets the soft input mode of an activity's window.
 */
public final class SoftInputUtil {

	private SoftInputUtil() {
	}

	public static boolean isSoftInputUnspecified(Activity activity) {
		return activity.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
	}

	public static void setSoftInputAdjustResize(Activity activity) {
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
}
