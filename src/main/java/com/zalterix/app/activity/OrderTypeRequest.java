/*
 * Reads FruitActivity's goods categories from a getOrderTypeList reply. handleResponse collects
 * them as IdNameItems and, only if there are any, posts this object to the main thread. run then
 * gives them to the side list's adapter, selects the first category and reloads page 1 of its
 * goods.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.IdNameItem;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * getOrderTypeList reply for FruitActivity: the goods categories of the side list; the first
 * category's goods are loaded.
 */
class OrderTypeRequest extends JsonRequest implements Runnable {
	final FruitActivity activity;
	private final List types = new ArrayList();

	OrderTypeRequest(FruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		JSONArray items = json.optJSONArray("orderTypeItems");
		for (int i = 0; items != null && i < items.length(); i++) {
			types.add(new IdNameItem(items.optJSONObject(i)));
		}
		// With no categories nothing is posted, so the goods list is not reloaded and types.get(0)
		// is never reached on an empty list.
		if (!types.isEmpty()) {
			FruitActivity.runOnMainThread(this);
		}
	}

	@Override
	public void run() {
		activity.sortAdapter.setData(types);
		activity.sortAdapter.notifyDataSetChanged();
		// The first category's itemId must be numeric; it becomes the goods type that reload uses.
		activity.goodsType = Integer.parseInt(((IdNameItem) types.get(0)).itemId);
		activity.pageNum = 1;
		activity.reload();
	}
}
