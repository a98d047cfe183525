/*
 * Opens OrderDetailShowActivity for the tapped order of MyOrderFormActivity, passing its orderId
 * and its typeId as orderType.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * A row of MyOrderFormActivity opens the order's detail (the list's first position is its header).
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final MyOrderFormActivity activity;

	OrderItemClickListener(MyOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the header, and positions past the list are skipped. Position p maps to
		// orders index p - 1, so position 1 opens the first order.
		if (position < 1 || position > activity.orders.size()) {
			return;
		}
		JSONObject order = (JSONObject) activity.orders.get(position - 1);
		Intent intent = new Intent(activity, OrderDetailShowActivity.class);
		intent.putExtra("orderId", order.optString("orderId"));
		intent.putExtra("orderType", order.optInt("typeId"));
		activity.startActivity(intent);
	}
}
