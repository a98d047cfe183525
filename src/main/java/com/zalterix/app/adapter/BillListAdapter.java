/*
 * Binds wallet bill records to list rows and keeps a BillViewHolder as each row's tag, so the
 * views are looked up once per inflated row. getView sends empty data to the base adapter's plain
 * row. Everything else goes to createItemView, which fills the time, type name, order id and
 * amount and tints the type label by bill type.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.PurseBillItem;
import com.zalterix.app.utils.AppHelper;

/**
 * Shows wallet bill rows. While isDataEmpty() is true, it shows the plain row from the base adapter
 * instead.
 */
public class BillListAdapter extends BaseListAdapter {
	public BillListAdapter(Context context, int resource) {
		super(context, resource);
	}

	public View getPlainView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	public View createItemView(int position, View convertView, ViewGroup parent) {
		BillViewHolder holder = null;
		// A view with no tag came from the plain path and has no holder yet. It is rebuilt through
		// the base adapter, and its four text views are looked up once and stored as the new tag.
		if (convertView == null || convertView.getTag() == null) {
			holder = new BillViewHolder(this);
			convertView = super.getView(position, convertView, parent);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.mypurse_order_type_text);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.mypurse_order_time_text);
			holder.orderIdView = (TextView) convertView
					.findViewById(R.id.mypurse_orderid_text);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.mypurse_amount_text);

			convertView.setTag(holder);
		} else {
			holder = (BillViewHolder) convertView.getTag();

		}

		PurseBillItem item = (PurseBillItem) getItem(position);

		holder.timeView.setText(item.time);
		holder.typeView.setText(item.typeName);
		// The order id follows a fixed label, and the amount is run through AppHelper.formatMoney
		// and shown after a currency sign.
		holder.orderIdView.setText("订单号:" + item.orderId);
		holder.amountView.setText("￥" + AppHelper.formatMoney(item.amount));

		// Types 6 and 9 share one green, and a type with no case here keeps whatever text color
		// the label already has.
		switch (item.type) {
		case 1:
			holder.typeView.setTextColor(Color.parseColor("#ff9800"));
			break;
		case 9:
			holder.typeView.setTextColor(Color.parseColor("#6bc277"));
			break;
		case 6:
			holder.typeView.setTextColor(Color.parseColor("#6bc277"));
			break;
		case 2:
			holder.typeView.setTextColor(Color.parseColor("#ed4c59"));
			break;
		case 4:
			holder.typeView.setTextColor(Color.parseColor("#f47765"));
			break;
		case 5:
			holder.typeView.setTextColor(Color.parseColor("#6cd5cc"));
			break;
		default:
			break;
		}
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (isDataEmpty()) {
			return getPlainView(position, convertView, parent);
		}

		return createItemView(position, convertView, parent);
	}

}
