package com.android.app.lib.utils;

import android.widget.ImageView;

import com.android.app.lib.cache.GlobalImageCache$ImageState;

/**
 * Sets a loaded image on its view, unless the view was bound to another url meanwhile.
 */
class ShowImageRunnable extends UIRunnable {

	private final SimpleBeanAdapter$SubViewHolder holder;
	private final GlobalImageCache$ImageState state;

	ShowImageRunnable(SimpleBeanAdapter$SubViewHolder holder, GlobalImageCache$ImageState state) {
		this.holder = holder;
		this.state = state;
	}

	@Override
	public void run() {
		if (state.getBitmap() != null && state.getUrl().equals(holder.getView().getTag())) {
			((ImageView) holder.getView()).setImageBitmap(state.getBitmap());
		}
	}
}
