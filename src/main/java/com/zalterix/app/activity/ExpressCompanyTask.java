/*
 * Appends each entry of expressItems to DeliveryActivity's companyNames as an IdNameItem, whose
 * positions CompanyItemClickListener reads back; nothing is posted to the main thread.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.IdNameItem;

import org.json.JSONArray;

/**
 * getExpressName reply: the parcel companies of DeliveryActivity's drop-down.
 */
class ExpressCompanyTask extends JsonRequest {
	final DeliveryActivity activity;

	ExpressCompanyTask(DeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		JSONArray items = json.optJSONArray("expressItems");
		// A missing array adds nothing.
		for (int i = 0; items != null && i < items.length(); i++) {
			activity.companyNames.add(new IdNameItem(items.optJSONObject(i)));
		}
	}
}
