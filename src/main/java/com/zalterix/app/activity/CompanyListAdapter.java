/*
 * Builds each drop-down row through MySimpleAdapter with the yxt_drop_list_item layout, then
 * overwrites the row's litem_name text with the item's itemName, so every list element must be an
 * IdNameItem.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.zalterix.app.R;
import com.zalterix.app.model.IdNameItem;

import java.util.List;

/**
 * Rows of DeliveryActivity's company drop-down: the company names.
 */
class CompanyListAdapter extends MySimpleAdapter {
	final DeliveryActivity activity;

	/**
	 * context, data, from and to go to the base class unchanged.
	 */
	CompanyListAdapter(DeliveryActivity deliveryActivity, Activity context, List data, String[] from, int[] to) {
		super(context, data, R.layout.yxt_drop_list_item, from, to);
		activity = deliveryActivity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class inflates or reuses the row before the name is set on it.
		View v = super.getView(position, convertView, parent);
		((TextView) v.findViewById(R.id.litem_name)).setText(((IdNameItem) getItem(position)).itemName);
		return v;
	}
}
