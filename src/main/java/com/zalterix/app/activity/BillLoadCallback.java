/*
 * Replaces BillActivity's recharge records with the first page from a JSON reply and posts
 * BillLoadRunnable to refresh the list or show the empty layout.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.MApp;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.RechargeRecord;

import org.json.JSONArray;
import org.json.JSONObject;

class BillLoadCallback extends JsonRequest {
	final BillActivity activity;

	BillLoadCallback(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy jsonProxy) {
		activity.logDebug("json = " + jsonProxy.toString());
		JSONArray maps = jsonProxy.optJSONArray("rechargeItems");
		// Items are cleared even when rechargeItems is absent, so a reply with no array ends in
		// the empty layout.
		activity.items.clear();
		if (maps != null) {
			for (int i = 0; i < maps.length(); i++) {
				JSONObject json = maps.optJSONObject(i);
				activity.items.add(new RechargeRecord(json));
			}
		}
		MApp.getInstance().post(new BillLoadRunnable(this));
	}
}
