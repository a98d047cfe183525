package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.AddressInfo;
import com.zalterix.app.utils.PrefUtil;

/**
 * Picks a start address in the rent screen's drop-down: its name is shown and its id is sent as
 * starting_addr.
 */
class RentAddressItemClickListener implements AdapterView.OnItemClickListener {
	final BicycleRentActivity activity;

	RentAddressItemClickListener(BicycleRentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		AddressInfo address = activity.dormRooms.get(position);
		activity.startingAddr = address.addressId;
		activity.dormRoomView.setText(address.addressName);
		activity.dormRoomView.setError(null);
		PrefUtil.putPreference("save_dorm_name", address.addressName);
		activity.dismissDropDown();
	}
}
