/*
 * Applies a chosen drop-down address to BicycleRevertActivity: sets the return address id and the
 * shown name, clears any field error, saves the name as a preference and closes the drop-down.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.AddressInfo;
import com.zalterix.app.utils.PrefUtil;

class BicycleRevertItemClickListener implements AdapterView.OnItemClickListener {
	final BicycleRevertActivity activity;
	BicycleRevertItemClickListener(BicycleRevertActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		final String item = ((AddressInfo) activity.dropItems.get(position)).addressName;
		activity.endingAddress = ((AddressInfo) activity.dropItems.get(position)).addressId;
		activity.dormRoomView.setText(item);
		// Clearing the error removes any earlier validation mark left on the field.
		activity.dormRoomView.setError(null);
		PrefUtil.putPreference("save_dorm_name", item);
		activity.dismissDropDown();
	}

}
