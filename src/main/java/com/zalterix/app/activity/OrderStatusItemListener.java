/*
 * Applies a picked order state: it shows the state's name, closes the popup and reloads the orders
 * for that state with the current type.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.IdNameItem;

/**
 * Picking an order state lists MyOrderFormActivity's orders in that state.
 */
class OrderStatusItemListener implements AdapterView.OnItemClickListener {
	final MyOrderFormActivity activity;

	OrderStatusItemListener(MyOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes statusList directly, so the popup rows must match that list one for
		// one.
		IdNameItem status = (IdNameItem) activity.statusList.get(position);
		activity.statusText.setText(status.itemName);
		activity.popupWindow.dismiss();
		// itemId must parse as an integer or this throws; the trailing 2 differs from the type
		// pick's 1.
		activity.loadOrders(activity.orderType, Integer.parseInt(status.itemId), true, 2);
	}
}
