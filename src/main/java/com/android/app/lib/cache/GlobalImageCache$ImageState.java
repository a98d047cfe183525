package com.android.app.lib.cache;

import android.graphics.Bitmap;

/**
 * The outcome of loading one image: its url and the bitmap (null when it failed).
 */
public class GlobalImageCache$ImageState {

	private final String url;
	private final Bitmap bitmap;

	public GlobalImageCache$ImageState(String url, Bitmap bitmap) {
		this.url = url;
		this.bitmap = bitmap;
	}

	public String getUrl() {
		return url;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
