/*
 * Caches the title, icon, phone, time and name views of one RentStateAdapter row, together with
 * the adapter that created it.
 */
package com.zalterix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder {

	TextView title;
	ImageView icon;
	TextView phone;
	TextView time;
	TextView name;
	
	final RentStateAdapter owner;

	ListItemHolder(RentStateAdapter rentStateAdapter) {
		owner = rentStateAdapter;
	}
}
