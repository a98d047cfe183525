package com.zalterix.app.adapter;

import android.widget.ImageView;

import com.android.app.lib.cache.GlobalImageCache$ImageState;
import com.android.app.lib.utils.SimpleBeanAdapter$SubViewHolder;
import com.android.app.lib.utils.UIRunnable;

/**
 * The main-thread step of SubViewImageProcessor: shows the loaded image in the sub-view when it is
 * an ImageView still bound to that url; a failed load leaves the view as it is.
 */
class ImageLoadRunnable extends UIRunnable {

	final SubViewImageProcessor processor;
	private final SimpleBeanAdapter$SubViewHolder holder;
	private final GlobalImageCache$ImageState state;

	ImageLoadRunnable(SubViewImageProcessor processor, SimpleBeanAdapter$SubViewHolder holder,
			GlobalImageCache$ImageState state) {
		this.processor = processor;
		this.holder = holder;
		this.state = state;
	}

	@Override
	public void run() {
		if (state.getBitmap() != null && holder.getView() instanceof ImageView
				&& state.getUrl().equals(holder.getView().getTag())) {
			((ImageView) holder.getView()).setImageBitmap(state.getBitmap());
		}
	}
}
