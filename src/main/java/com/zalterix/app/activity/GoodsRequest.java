/*
 * Parses the goods of a page reply into CartItem2 objects and hands that list to FruitActivity's
 * handler as a message whose code comes from what().
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.bean.CartItem2;
import com.zalterix.app.callback.JsonRequest;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * getItems reply for FruitActivity's next page: appended to the list.
 */
class GoodsRequest extends JsonRequest {
	final FruitActivity activity;

	GoodsRequest(FruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		List goods = new ArrayList();
		JSONArray items = json.optJSONArray("goodsItems");
		// A missing array still sends an empty list.
		for (int i = 0; items != null && i < items.length(); i++) {
			goods.add(new CartItem2(items.optJSONObject(i)));
		}
		activity.handler.obtainMessage(what(), goods).sendToTarget();
	}

	/**
	 * Message code 2 marks a next-page result for FruitActivity's handler.
	 */
	int what() {
		return 2;
	}
}
