package com.android.app.lib.utils;

import android.widget.ImageView;

/**
 * View binder of MySimpleAdapter: an image view whose value is a url gets the image through the
 * processor.
 */
public class SimpleSubViewBinder {

	private final SimpleImageProcessor processor;

	public SimpleSubViewBinder(SimpleImageProcessor processor) {
		this.processor = processor;
	}

	/** Returns true when the value was taken (an image url). */
	public boolean bind(SimpleBeanAdapter$SubViewHolder holder) {
		if (holder.getView() instanceof ImageView && holder.getValue() instanceof String) {
			processor.process(holder);
			return true;
		}
		return false;
	}
}
