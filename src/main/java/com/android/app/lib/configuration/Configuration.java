/*
 * Looks a key up first in the Java system properties, then in config.properties from the app's
 * assets, which is read once on first use and kept for every later call.
 */
package com.android.app.lib.configuration;

import android.util.Log;

import com.android.app.lib.MLibApp;

import java.io.InputStream;
import java.util.Properties;

/**
 * Settings read from the assets file config.properties; a Java system property of the same key
 * overrides the file.
 */
public class Configuration {

	private static final String FILE = "config.properties";
	private static Properties properties;

	private static synchronized Properties load() {
		if (properties == null) {
			properties = new Properties();
			try {
				InputStream in = MLibApp.getInstance().getAssets().open(FILE);
				try {
					properties.load(in);
				} finally {
					in.close();
				}
			} catch (Exception e) {
				Log.w("Configuration", "cannot read " + FILE, e);
			}
		}
		return properties;
	}

	public static String getProperty(String key) {
		return getProperty(key, null);
	}

	public static String getProperty(String key, String defaultValue) {
		String value = System.getProperty(key);
		if (value == null) {
			value = load().getProperty(key, defaultValue);
		}
		return value;
	}
}
