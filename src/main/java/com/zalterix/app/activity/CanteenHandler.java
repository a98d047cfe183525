package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;

import com.zalterix.app.bean.CartItem;

import java.util.List;

/**
 * Shows a page of dishes on CanteenActivity: what 1 replaces the list, what 2 appends. Dishes
 * already in the cart keep their count.
 */
class CanteenHandler extends Handler {
	final CanteenActivity activity;

	CanteenHandler(CanteenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		List page = (List) msg.obj;
		for (Object o : page) {
			CartItem dish = (CartItem) o;
			for (Object c : activity.cartItems) {
				if (((CartItem) c).id == dish.id) {
					dish.count = ((CartItem) c).count;
				}
			}
		}
		if (msg.what == 1 || activity.dishAdapter.items == null) {
			activity.dishAdapter.setData(page);
		} else {
			activity.dishAdapter.items.addAll(page);
		}
		activity.dishAdapter.notifyDataSetChanged();
		activity.dishListView.onRefreshComplete();
	}
}
