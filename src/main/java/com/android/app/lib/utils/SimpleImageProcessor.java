package com.android.app.lib.utils;

import android.graphics.Bitmap;

import com.android.app.lib.MLibApp;
import com.android.app.lib.cache.GlobalImageCache;
import com.android.app.lib.cache.GlobalImageCache$ImageState;

/**
 * Loads the image at a holder's url (from GlobalImageCache, else from the network on a background
 * thread) and posts provideUIRunnable's work to the main thread.
 */
public class SimpleImageProcessor {

	public void process(SimpleBeanAdapter$SubViewHolder holder) {
		String url = (String) holder.getValue();
		holder.getView().setTag(url);
		Bitmap cached = GlobalImageCache.getLruBitmapCache().get(url);
		if (cached != null) {
			provideUIRunnable(holder, new GlobalImageCache$ImageState(url, cached)).run();
		} else {
			Thread thread = new Thread(new ImageLoadTask(this, holder, url), "SimpleImageProcessor");
			thread.setDaemon(true);
			thread.start();
		}
	}

	final void loaded(SimpleBeanAdapter$SubViewHolder holder, GlobalImageCache$ImageState state) {
		MLibApp.getHandler().post(provideUIRunnable(holder, state));
	}

	/** The main-thread work once the image is there: shows it when the view still wants it. */
	protected UIRunnable provideUIRunnable(SimpleBeanAdapter$SubViewHolder holder,
			GlobalImageCache$ImageState state) {
		return new ShowImageRunnable(holder, state);
	}
}
