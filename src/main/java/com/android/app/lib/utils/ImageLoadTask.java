/*
 * Runs off the main thread. It loads one url synchronously with the image loader, stores a loaded
 * bitmap in the shared LRU cache, then hands the outcome to the processor's loaded method.
 */
package com.android.app.lib.utils;

import android.graphics.Bitmap;

import com.android.app.lib.cache.GlobalImageCache;
import com.android.app.lib.cache.GlobalImageCache$ImageState;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Background load of one image for SimpleImageProcessor.
 */
class ImageLoadTask implements Runnable {

	private final SimpleImageProcessor processor;
	private final SimpleBeanAdapter$SubViewHolder holder;
	private final String url;

	ImageLoadTask(SimpleImageProcessor processor, SimpleBeanAdapter$SubViewHolder holder, String url) {
		this.processor = processor;
		this.holder = holder;
		this.url = url;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		try {
			bitmap = ImageLoader.getInstance().loadImageSync(url);
		} catch (RuntimeException e) {
			bitmap = null;
		}
		if (bitmap != null) {
			GlobalImageCache.getLruBitmapCache().put(url, bitmap);
		}
		// Runs even when loading failed, with a null bitmap, so the processor always gets an
		// answer.
		processor.loaded(holder, new GlobalImageCache$ImageState(url, bitmap));
	}
}
