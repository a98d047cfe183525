/*
 * Fills the shared order-goods row from JSON order lines. It also provides the static bind helper
 * that the cart and service adapters reuse for the same layout, so every adapter formats the name,
 * count and amount in the same way.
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
 * The goods lines of a placed order as getOrderDetailInfo gives them: name, count and amount.
 */
public class OrderGoodsAdapter extends BaseListAdapter {

	public OrderGoodsAdapter(Context context) {
		super(context, R.layout.yxt_order_goods_item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		if (!isDataEmpty()) {
			JSONObject line = (JSONObject) getItem(position);
			// Missing keys give "" or 0, so a line without an amount shows ￥0.00.
			bind(v, line.optString("name"), line.optInt("count"), line.optInt("amount"));
		}
		return v;
	}

	/**
	 * Count is shown as "x3", and amount is taken in fen and shown as yuan, so 1250 becomes
	 * "￥12.50". Callers pass the line total, not the unit price.
	 */
	static void bind(View v, String name, int count, int amount) {
		((TextView) v.findViewById(R.id.goods_name)).setText(name);
		((TextView) v.findViewById(R.id.goods_count)).setText("x" + count);
		((TextView) v.findViewById(R.id.goods_price)).setText("￥" + AppHelper.formatMoney(amount));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
