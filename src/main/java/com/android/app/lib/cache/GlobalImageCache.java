package com.android.app.lib.cache;

/**
 * The app-wide cache of loaded images.
 */
public class GlobalImageCache {

	private static final LruBitmapCache cache = new LruBitmapCache(4 * 1024 * 1024);

	public static LruBitmapCache getLruBitmapCache() {
		return cache;
	}
}
