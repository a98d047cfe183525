/*
 * Row holder for FlyItemAdapter that keeps the title, content and icon views found once per
 * inflated row.
 */
package com.zalterix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FlyItemHolder {
	final FlyItemAdapter owner;
	TextView contentView;
	ImageView iconView;
	TextView titleView;

	FlyItemHolder(FlyItemAdapter owner) {
		this.owner = owner;
	}
}
