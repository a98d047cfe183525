/*
 * Holds one shared Chinese text, know, for callers to reuse.
 */
package com.android.app.lib.utils;

/**
 * Common texts.
 */
public class StringUtil {

	public static final String know = "知道了";
}
