package com.zalterix.app.utils;

import android.content.SharedPreferences;

import com.android.app.lib.utils.CommonUtil;

/**
 * The app's key/value preference store (flags, cached answers, remembered names). It keeps its
 * values in the library's shared preferences; a missing key reads as "".
 */
public final class PrefUtil {

	private PrefUtil() {
	}

	private static SharedPreferences prefs() {
		return CommonUtil.getJdSharedPreferences();
	}

	public static String getPreference(String key) {
		return prefs().getString(key, "");
	}

	public static void putPreference(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public static void remove(String key) {
		prefs().edit().remove(key).commit();
	}
}
