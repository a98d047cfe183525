package com.zalterix.app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Rounds a loaded avatar. Shared by the post and comment rows and the post detail header; the
 * owner is only kept.
 */
public class DiscussImageLoadingListener implements ImageLoadingListener {
	final Object adapter;

	public DiscussImageLoadingListener(Object adapter) {
		this.adapter = adapter;
	}

	public void onLoadingStarted(String uri, View v) {
	}

	public void onLoadingFailed(String uri, View v, FailReason reason) {
	}

	/**
	 * Only completion acts: a non-null bitmap replaces the view's image with a round copy. Start,
	 * failure and cancel leave the view unchanged.
	 */
	public void onLoadingComplete(String uri, View v, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView iv = (ImageView) v;
			// The same pixel size is used for width and height, so the result is a 40dp square.
			int dp = DPIUtil.dip2px(40.0F);
			Bitmap bitmap = ImageUtil.toRoundBitmap(loadedImage, dp, dp);
			iv.setImageBitmap(bitmap);
		}
	}

	public void onLoadingCancelled(String uri, View v) {
	}
}
