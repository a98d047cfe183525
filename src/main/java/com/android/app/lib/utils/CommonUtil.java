/*
 * Reads and writes the library's private preferences file. Every getter and setter opens it again
 * through getJdSharedPreferences on the application instance, so MLibApp must exist before any
 * call.
 */
package com.android.app.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.app.lib.MLibApp;

/**
 * The library's shared preferences.
 */
public class CommonUtil {

	private static final String PREFERENCES = "lib_preferences";

	public static SharedPreferences getJdSharedPreferences() {
		return MLibApp.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public static String getStringFromPreference(String key, String defaultValue) {
		return getJdSharedPreferences().getString(key, defaultValue);
	}

	public static int getIntFromPreference(String key, int defaultValue) {
		return getJdSharedPreferences().getInt(key, defaultValue);
	}

	public static boolean getBooleanFromPreference(String key, boolean defaultValue) {
		return getJdSharedPreferences().getBoolean(key, defaultValue);
	}

	public static void putBooleanToPreference(String key, boolean value) {
		// commit writes synchronously and blocks the caller until the value is stored, so a read
		// right after sees it.
		getJdSharedPreferences().edit().putBoolean(key, value).commit();
	}

	public static void putLongToPreference(String key, long value) {
		getJdSharedPreferences().edit().putLong(key, value).commit();
	}
}
