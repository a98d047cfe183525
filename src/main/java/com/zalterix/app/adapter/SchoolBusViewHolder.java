/*
 * Caches the title view of one bus row, with its adapter.
 */
package com.zalterix.app.adapter;

import android.widget.TextView;

class SchoolBusViewHolder {
	final SchoolBusAdapter adapter;
	TextView titleView;

	SchoolBusViewHolder(SchoolBusAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
