/*
 * Inflates each drop-down row through MySimpleAdapter, then sets the row's name text to its
 * DeviceInfo dNo.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.zalterix.app.R;
import com.zalterix.app.model.DeviceInfo;

import java.util.List;

/**
 * Rows of CanteenOrderDetailActivy's dormitory drop-down: the dormitory names.
 */
class AddressListAdapter extends MySimpleAdapter {
	final CanteenOrderDetailActivy activity;

	AddressListAdapter(CanteenOrderDetailActivy activy, Activity context, List data, String[] from, int[] to) {
		super(context, data, R.layout.yxt_drop_list_item, from, to);
		activity = activy;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent binds from and to first, so setting litem_name afterwards replaces whatever
		// it put there. Every item must be a DeviceInfo, and the layout must hold litem_name.
		View v = super.getView(position, convertView, parent);
		((TextView) v.findViewById(R.id.litem_name)).setText(((DeviceInfo) getItem(position)).dNo);
		return v;
	}
}
