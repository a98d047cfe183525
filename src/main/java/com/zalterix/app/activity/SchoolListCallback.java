/*
 * Parses the schoolItems array into NewsItem entries in activity.jobList. It then posts
 * SchoolListUpdateRunnable to the app handler, which builds the banner views.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.MApp;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.NewsItem;

import org.json.JSONArray;
import org.json.JSONObject;

class SchoolListCallback extends JsonRequest {
	final HomeActivity activity;

	SchoolListCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		activity.logDebug("json = " + json.toString());

		JSONArray array = json.optJSONArray("schoolItems");
		// Both lists are cleared even when the array is missing. A reply without schoolItems
		// therefore empties the banner data, and the runnable then skips setup.
		activity.jobList.clear();
		activity.marketList.clear();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.optJSONObject(i);
				activity.jobList.add(new NewsItem(object));
			}
		}

		MApp.getHandler().post(new SchoolListUpdateRunnable(this));
	}
}
