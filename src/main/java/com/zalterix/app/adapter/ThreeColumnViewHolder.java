/*
 * Caches the right, middle and left text views of one announcement row, with its adapter.
 */
package com.zalterix.app.adapter;

import android.widget.TextView;

class ThreeColumnViewHolder {
	final ThreeColumnAdapter adapter;
	TextView rightView;
	TextView middleView;
	TextView leftView;

	ThreeColumnViewHolder(ThreeColumnAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
