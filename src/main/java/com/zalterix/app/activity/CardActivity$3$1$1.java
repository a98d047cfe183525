/*
 * Image-loading listener that makes the card page's ad image visible once its picture has loaded;
 * cancel, failure and start are ignored, so the image's visibility stays as it was.
 */
package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class CardActivity$3$1$1 implements ImageLoadingListener {

	final CardImageTask task;

	CardActivity$3$1$1(CardImageTask task) {
		this.task = task;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Reaches the owning CardActivity through task.holder.owner.
		task.holder.owner.adImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}
}
