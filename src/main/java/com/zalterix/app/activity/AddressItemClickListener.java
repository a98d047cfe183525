/*
 * Puts the tapped row's dormitory number into the activity's dormRoomText, then closes the popup.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.DeviceInfo;

/**
 * Picking a dormitory in CanteenOrderDetailActivy's drop-down fills it in.
 */
class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final CanteenOrderDetailActivy activity;

	AddressItemClickListener(CanteenOrderDetailActivy activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Assumes addressNames holds DeviceInfo items in the same order as the rows shown.
		activity.dormRoomText.setText(((DeviceInfo) activity.addressNames.get(position)).dNo);
		CanteenOrderDetailActivy.dismissAddressPopup(activity);
	}
}
