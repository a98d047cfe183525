/*
 * Collects one page of orders from a getOrderFormList reply for MyOrderFormActivity.
 * handleResponse copies orderFormItems into a private list, and run, on the main thread, appends
 * that list to the activity's orders, refreshes the adapter and ends the pull-to-refresh.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * getOrderFormList reply: a page of MyOrderFormActivity's orders, appended to the list.
 */
class OrderFormRequest extends JsonRequest implements Runnable {
	final MyOrderFormActivity activity;
	private final List page = new ArrayList();

	OrderFormRequest(MyOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		// A missing array gives an empty page, yet run is still posted and ends the refresh.
		JSONArray items = json.optJSONArray("orderFormItems");
		for (int i = 0; items != null && i < items.length(); i++) {
			page.add(items.optJSONObject(i));
		}
		MyOrderFormActivity.runOnMainThread(this);
	}

	@Override
	public void run() {
		// Rows are appended, never replaced.
		activity.orders.addAll(page);
		activity.orderAdapter.notifyDataSetChanged();
		activity.orderList.onRefreshComplete();
	}
}
