/*
 * Shows the shop cart's goods in the shared order-goods row. Each line is priced by member status
 * or by the item's sale type, and the text is left to OrderGoodsAdapter.bind.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.app.R;
import com.zalterix.app.bean.CartItem2;
import com.zalterix.app.model.UserProfile;

/**
 * The goods of a shop order being confirmed (CartItem2): name, count and line price.
 */
public class OrderItemsAdapter extends BaseListAdapter {

	public OrderItemsAdapter(Context context) {
		super(context, R.layout.yxt_order_goods_item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		if (!isDataEmpty()) {
			CartItem2 item = (CartItem2) getItem(position);
			// salePrice applies when the user is a member or the item's saleType is "lm_sale";
			// otherwise price applies. A non-member buying 3 of a normal item at price 500 gets
			// 1500 fen, shown as ￥15.00.
			boolean sale = UserProfile.getMemberFlag() == 1 || "lm_sale".equals(item.saleType);
			OrderGoodsAdapter.bind(v, item.name, item.count, (sale ? item.salePrice : item.price) * item.count);
		}
		return v;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
