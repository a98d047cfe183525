/*
 * Applies a picked order type: it shows the name, passes the type to the order adapter, closes the
 * popup and reloads the orders for that type with the current state.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.IdNameItem;

/**
 * Picking an order type lists MyOrderFormActivity's orders of that type.
 */
class OrderTypeItemListener implements AdapterView.OnItemClickListener {
	final MyOrderFormActivity activity;

	OrderTypeItemListener(MyOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IdNameItem type = (IdNameItem) activity.typeList.get(position);
		activity.typeText.setText(type.itemName);
		// setOrderType runs before loadOrders, so the adapter already holds the new type when the
		// reloaded rows arrive.
		activity.orderAdapter.setOrderType(Integer.parseInt(type.itemId));
		activity.popupWindow.dismiss();
		// itemId is parsed again and must be numeric. The type is the new one, the state is kept,
		// and the trailing argument is 1.
		activity.loadOrders(Integer.parseInt(type.itemId), activity.orderStatus, true, 1);
	}
}
