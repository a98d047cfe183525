/*
 * Holds the four text views of one bill row, stored as the row's tag by
 * BillListAdapter.createItemView.
 */
package com.zalterix.app.adapter;

import android.widget.TextView;

class BillViewHolder {
	TextView typeView;
	TextView timeView;
	TextView orderIdView;
	TextView amountView;
	final BillListAdapter adapter;

	BillViewHolder(BillListAdapter adapter) {
		this.adapter = adapter;
	}
}
