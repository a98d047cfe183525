package com.android.app.lib.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by url, the least recently used dropped beyond the size limit (bytes).
 */
public class LruBitmapCache extends LruCache<String, Bitmap> {

	public LruBitmapCache(int maxBytes) {
		super(maxBytes);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}

	public void clear() {
		evictAll();
	}

	public void clearCache() {
		clear();
	}
}
