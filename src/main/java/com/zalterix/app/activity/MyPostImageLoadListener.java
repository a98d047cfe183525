package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads one picture of a post of mine: the loaded bitmap, cut to the view's square size, is
 * placed into the detail's picture rows by ImageLoadRunnable.
 */
class MyPostImageLoadListener extends SimpleImageLoadingListener {
	final MyPostDetailActivity a;
	private final ImageView imageView;

	MyPostImageLoadListener(MyPostDetailActivity a, ImageView imageView) {
		this.a = a;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
		int size = imageView.getLayoutParams().width;
		MyPostDetailActivity.runOnMainThread(new ImageLoadRunnable(this, imageView,
				ThumbnailUtils.extractThumbnail(bitmap, size, size), imageView));
	}
}
