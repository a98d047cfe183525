package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

import com.zalterix.app.bean.CartItem2;

import java.util.List;

/**
 * Shows a page of goods on FruitActivity: what 1 replaces the list, what 2 appends. Goods already
 * in the cart keep their count.
 */
class SearchHandler extends Handler {
	final FruitActivity activity;

	SearchHandler(FruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		List page = (List) msg.obj;
		for (Object o : page) {
			CartItem2 item = (CartItem2) o;
			for (Object c : activity.cartItems) {
				if (((CartItem2) c).id == item.id) {
					item.count = ((CartItem2) c).count;
				}
			}
		}
		if (msg.what == 1 || activity.goodsAdapter.items == null) {
			activity.goodsAdapter.setData(page);
		} else {
			activity.goodsAdapter.items.addAll(page);
		}
		activity.goodsAdapter.notifyDataSetChanged();
		activity.refreshList.onRefreshComplete();
	}
}
