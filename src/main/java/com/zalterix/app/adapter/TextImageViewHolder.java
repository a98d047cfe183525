/*
 * Caches the text and image views of one service row, with its adapter.
 */
package com.zalterix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TextImageViewHolder {
	final TextImageAdapter adapter;
	TextView textView;
	ImageView imageView;

	TextImageViewHolder(TextImageAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
