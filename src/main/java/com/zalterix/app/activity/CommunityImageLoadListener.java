package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads one picture of a community post: the loaded bitmap, cut to the view's square size, is
 * placed into the detail's picture rows by CommentImageAddTask.
 */
class CommunityImageLoadListener extends SimpleImageLoadingListener {
	final CommunityDetailActivity activity;
	private final ImageView imageView;

	CommunityImageLoadListener(CommunityDetailActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
		int size = imageView.getLayoutParams().width;
		CommunityDetailActivity.runOnMainThread(new CommentImageAddTask(this, imageView,
				ThumbnailUtils.extractThumbnail(bitmap, size, size), imageView));
	}
}
