package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.app.R;

import org.json.JSONObject;

/**
 * The service lines of a placed service order as getOrderDetailInfo gives them: name, count and
 * amount.
 */
public class OrderServiceAdapter extends BaseListAdapter {

	public OrderServiceAdapter(Context context) {
		super(context, R.layout.yxt_order_goods_item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		if (!isDataEmpty()) {
			JSONObject line = (JSONObject) getItem(position);
			OrderGoodsAdapter.bind(v, line.optString("name"), line.optInt("count"), line.optInt("amount"));
		}
		return v;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
