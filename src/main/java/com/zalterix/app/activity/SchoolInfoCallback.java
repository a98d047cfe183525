/*
 * Reads campus districts from a response into the map activity's schools list, then either asks
 * the user to pick one or locates the only one.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.CampusLocation;

import org.json.JSONArray;
import org.json.JSONObject;

class SchoolInfoCallback extends JsonRequest {

	final SchoolMapActivity activity;

	SchoolInfoCallback(SchoolMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy responseText) {
		activity.logDebug("getSchoolInfo = " + responseText.toString());
		JSONArray districtitems = responseText.optJSONArray("districtItems");
		if (districtitems != null && districtitems.length() > 0) {
			// Entries are appended without clearing schools, so the count below also includes
			// entries already in the list.
			for (int i = 0; i < districtitems.length(); i++) {
				JSONObject json = districtitems.optJSONObject(i);
				CampusLocation schoolinfo = new CampusLocation(json);
				activity.schools.add(schoolinfo);
			}
			// More than one school opens the school dialog on the main thread; exactly one is
			// passed straight to locateSchool without posting to the main thread.
			if (activity.schools.size() > 1) {
				SchoolMapActivity.runOnMainThread(new SchoolMapReloadRunnable(this));
			} else {
				if (!activity.schools.isEmpty()) {
					CampusLocation schoolInfo = activity.schools.get(0);
					activity.locateSchool(schoolInfo);
				}
			}

		} else {
			activity.showToastOnUi("\u5206\u6821\u4fe1\u606f\u6570\u636e\u83b7\u53d6\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5");
		}
	}
}
