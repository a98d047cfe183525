/*
 * Routes a tap on a rent order row to one of two screens, passing the record's recordId as the
 * "id" extra.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.BikeRecord;

class BicycleRentOrderItemClickListener implements AdapterView.OnItemClickListener {
	final BicycleRentOrderActivity activity;

	BicycleRentOrderItemClickListener(BicycleRentOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is skipped and later rows shift down by one, so tapping position 3 reads
		// orderItems index 2.
		if (position > 0 && !activity.orderItems.isEmpty()) {
			BikeRecord bikeRecord = activity.orderItems.get(position - 1);
			// Status "2" opens the detail screen; any other status, null included, opens the
			// return screen for a result with request code 0.
			if("2".equals(bikeRecord.status)){
				Intent intent = new Intent(activity, BicycleRentOrderDetailActivity.class);
				intent.putExtra("id", bikeRecord.recordId);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity, BicycleRevertActivity.class);
				intent.putExtra("id", bikeRecord.recordId);
				activity.startActivityForResult(intent, 0);
			}
		}
	}
}
