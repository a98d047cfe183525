/*
 * Turns each entry of the reply's dishesItems into a CartItem and sends the list to the activity's
 * uiHandler under the code from what(). DishesReloadTask overrides what() with 1, so
 * CanteenHandler replaces the list, while 2 appends.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.bean.CartItem;
import com.zalterix.app.callback.JsonRequest;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * getDishes reply for CanteenActivity's next page: appended to the list.
 */
class DishesLoadTask extends JsonRequest {
	final CanteenActivity activity;

	DishesLoadTask(CanteenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		// The list travels as the message's obj, so the views are updated on the handler's thread.
		activity.uiHandler.obtainMessage(what(), dishes(json)).sendToTarget();
	}

	int what() {
		return 2;
	}

	/**
	 * Returns an empty list when the array is missing; the handler still runs and ends the
	 * refresh.
	 */
	static List dishes(JSONObjectProxy json) {
		List list = new ArrayList();
		JSONArray items = json.optJSONArray("dishesItems");
		for (int i = 0; items != null && i < items.length(); i++) {
			list.add(new CartItem(items.optJSONObject(i)));
		}
		return list;
	}
}
