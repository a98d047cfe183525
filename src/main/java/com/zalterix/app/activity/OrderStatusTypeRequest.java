/*
 * Adds each order state of a getOrderStatusTypeList reply to MyOrderFormActivity's statusList as
 * an IdNameItem.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.IdNameItem;

import org.json.JSONArray;

/**
 * getOrderStatusTypeList reply: the order states of MyOrderFormActivity's state filter.
 */
class OrderStatusTypeRequest extends JsonRequest {
	final MyOrderFormActivity activity;

	OrderStatusTypeRequest(MyOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		JSONArray items = json.optJSONArray("statusTypeItems");
		// The list is filled inside handleResponse with no main-thread post and no adapter notify;
		// a missing array adds nothing.
		for (int i = 0; items != null && i < items.length(); i++) {
			activity.statusList.add(new IdNameItem(items.optJSONObject(i)));
		}
	}
}
