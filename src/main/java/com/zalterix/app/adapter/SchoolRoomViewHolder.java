/*
 * Caches the name and count views of one teacher row, with its adapter.
 */
package com.zalterix.app.adapter;

import android.widget.TextView;

class SchoolRoomViewHolder {
	final SchoolRoomAdapter adapter;
	TextView nameView;
	TextView numView;

	SchoolRoomViewHolder(SchoolRoomAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
