/*
 * List adapter for the drop-down of AddressInfo entries in BicycleRevertActivity, showing each
 * entry's addressName in the row's litem_name text view.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.utils.MySimpleAdapter;
import com.zalterix.app.R;
import com.zalterix.app.model.AddressInfo;

import java.util.List;

class BicycleRevertAdapter extends MySimpleAdapter {
	final BicycleRevertActivity activity;
	BicycleRevertAdapter(BicycleRevertActivity activity,Activity context,List data, int layout, String[] from,
			int[] to) {
		super(context, data, layout, from, to);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    // A recycled row skips the base adapter and is reused; the name is set below on every
	    // call, so a reused row shows the current item.
	    if (convertView == null) {
	        convertView = super.getView(position, convertView, parent);
	    }
		AddressInfo info = (AddressInfo) getItem(position);
		final String name = info.addressName;
		TextView textView = (TextView) convertView.findViewById(R.id.litem_name);
		textView.setText(name);
		return convertView;
	}
}
