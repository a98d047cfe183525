/*
 * Shows the canteen cart's dishes in the shared order-goods row. Each line is priced by the user's
 * member status, and the text is left to OrderGoodsAdapter.bind.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.bean.CartItem;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.utils.AppHelper;

/**
 * The dishes of a canteen order being confirmed (CartItem): name, count and line price.
 */
public class OrderItemAdapter extends BaseListAdapter {

	public OrderItemAdapter(Context context) {
		super(context, R.layout.yxt_order_goods_item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		if (!isDataEmpty()) {
			CartItem item = (CartItem) getItem(position);
			// Members (flag 1) pay memberPrice and everyone else pays price. The line total is
			// unit price times count: memberPrice 300 with count 2 gives 600 fen, shown as ￥6.00.
			int price = UserProfile.getMemberFlag() == 1 ? item.memberPrice : item.price;
			OrderGoodsAdapter.bind(v, item.name, item.count, price * item.count);
		}
		return v;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
