/*
 * Appends each entry of the reply's appCodeItems array to MyOrderFormActivity's typeList as an
 * IdNameItem; nothing is posted to the main thread and no view is refreshed here.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.IdNameItem;

import org.json.JSONArray;

/**
 * getAppCodeList reply: the order types of MyOrderFormActivity's type filter.
 */
class AppCodeRequest extends JsonRequest {
	final MyOrderFormActivity activity;

	AppCodeRequest(MyOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		JSONArray items = json.optJSONArray("appCodeItems");
		// A missing array ends the loop at once and leaves typeList untouched.
		for (int i = 0; items != null && i < items.length(); i++) {
			activity.typeList.add(new IdNameItem(items.optJSONObject(i)));
		}
	}
}
