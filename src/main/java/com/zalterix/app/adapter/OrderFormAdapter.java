/*
 * Binds each order JSON object in the list to one row of the order-form layout. The row shows the
 * order number, time, type name, status name and an amount converted from fen to yuan. The base
 * adapter inflates or reuses the row and holds the empty-state text, and rows are filled only when
 * it has data.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.utils.AppHelper;

import org.json.JSONObject;

/**
 * My orders as getOrderFormList gives them: order number, time, type, state and amount.
 */
public class OrderFormAdapter extends BaseListAdapter {
	private int orderType;

	public OrderFormAdapter(Context context) {
		super(context, R.layout.yxt_order_form_item);
		setEmptyInfo("暂无订单", true);
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	/** Shows the list again after the screen emptied it for a reload. */
	public void reset() {
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class supplies the row. The fields below are set only while isDataEmpty is
		// false, so an empty list returns the row exactly as the base class made it.
		View v = super.getView(position, convertView, parent);
		if (!isDataEmpty()) {
			// Items are JSONObjects. optString gives "" and optInt gives 0 for a missing key, so
			// an incomplete order shows blanks and ￥0.00 instead of throwing.
			JSONObject order = (JSONObject) getItem(position);
			((TextView) v.findViewById(R.id.order_id_text)).setText("订单号:" + order.optString("orderId"));
			((TextView) v.findViewById(R.id.order_time_text)).setText(order.optString("dateTime"));
			((TextView) v.findViewById(R.id.order_type_name)).setText(order.optString("typeName"));
			((TextView) v.findViewById(R.id.order_status_name)).setText(order.optString("statusName"));
			((TextView) v.findViewById(R.id.order_amount_text)).setText("￥" + AppHelper.formatMoney(order.optInt("amount")));
		}
		return v;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list is reloaded or reordered.
		return position;
	}
}
