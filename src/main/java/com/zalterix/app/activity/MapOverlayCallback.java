/*
 * Parses the campus item list from a server response into the map activity's mapItems, then passes
 * marker drawing to the main thread.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.CampusInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class MapOverlayCallback extends JsonRequest {
	final SchoolMapActivity activity;

	MapOverlayCallback(SchoolMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy jsonResponse) {
		activity.logDebug(jsonResponse.toString());
		JSONArray itemArr = jsonResponse.optJSONArray("items");
		// A missing or empty "items" array leaves mapItems and the markers from the last good
		// response untouched.
		if (itemArr != null && itemArr.length() > 0) {
			activity.mapItems.clear();
			for (int i = 0; i < itemArr.length(); i++) {
				JSONObject json = itemArr.optJSONObject(i);
				CampusInfo item = new CampusInfo(json);
				activity.mapItems.add(item);
			}
			SchoolMapActivity.runOnMainThread(new MapOverlayRunnable(this));
		}
	}
}
