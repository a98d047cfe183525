/*
 * Binds the rows of CanteenActivity's sort drop-down. The base adapter builds each
 * yxt_drop_list_item row from data, from and to, and then litem_name is set to the item itself.
 * Each item must therefore be a String, or the cast throws ClassCastException.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.zalterix.app.R;

import java.util.List;

/**
 * Rows of CanteenActivity's sort drop-down: the sort names.
 */
class SortMenuAdapter extends MySimpleAdapter {
	final CanteenActivity activity;

	SortMenuAdapter(CanteenActivity canteenActivity, Activity context, List data, String[] from, int[] to) {
		super(context, data, R.layout.yxt_drop_list_item, from, to);
		activity = canteenActivity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		((TextView) v.findViewById(R.id.litem_name)).setText((String) getItem(position));
		return v;
	}
}
