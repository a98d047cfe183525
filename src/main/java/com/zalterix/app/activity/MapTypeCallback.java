/*
 * Fills the map activity's mapTypes from the "mapTypeItems" array and refreshes the type menu on
 * the main thread, or shows an error toast when the array is missing or empty.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.ServiceItem;

import org.json.JSONArray;
import org.json.JSONObject;

class MapTypeCallback extends JsonRequest {
	final SchoolMapActivity activity;

	MapTypeCallback(SchoolMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy jsonResponse) {
		// 地图类型
		JSONArray items = jsonResponse.optJSONArray("mapTypeItems");
		if (items != null && items.length() > 0) {
			// The old list is cleared only once new items exist, so a failed response keeps the
			// previous menu.
			activity.mapTypes.clear();
			for (int i = 0; i < items.length(); i++) {
				JSONObject json = items.optJSONObject(i);
				// 地图类型
				ServiceItem item = new ServiceItem(json);
				activity.mapTypes.add(item);
			}
			SchoolMapActivity.runOnMainThread(new MapTypeRefreshRunnable(this));
		} else {
			activity.showToastOnUi("\u5730\u56fe\u7c7b\u578b\u6570\u636e\u83b7\u53d6\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5");
		}
		activity.logDebug(jsonResponse.toString());
	}
}
