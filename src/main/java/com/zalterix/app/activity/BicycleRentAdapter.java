/*
 * List adapter that shows rental address names. The base adapter builds each row view, and getView
 * then sets the row's name text view to the item's address name.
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

class BicycleRentAdapter extends MySimpleAdapter
{
	final BicycleRentActivity activity;
	
	BicycleRentAdapter(BicycleRentActivity attachTo, Activity context, List data, int resource, String[] from, int[] to)
	{
		super(context, data, resource, from, to);
		activity = attachTo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a new row is built by the superclass; a recycled convertView is reused as it is and
		// just gets its text reset below.
		if (convertView == null) {
			convertView = super.getView(position, convertView, parent);
		}
		// Every item in the data list must be an AddressInfo, or this cast throws.
		AddressInfo addressInfo = (AddressInfo) getItem(position);
		String addressName = addressInfo.addressName;
		
		TextView itemName = (TextView) convertView.findViewById(R.id.litem_name);
		itemName.setText(addressName);
			
		return convertView;

	}
}
