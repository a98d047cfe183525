/*
 * Handles a first-page post list response. It replaces the activity's posts with the entries under
 * postItems, building one PostItem per element, and then schedules JobListUpdater on the main
 * thread to redraw.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.PostItem;

import org.json.JSONArray;
import org.json.JSONObject;

class JobListCallback extends JsonRequest
{
	final JobActivity activity;
	JobListCallback(JobActivity attachTo)
	{
		activity = attachTo;
	}
	
	@Override
	public   void handleResponse(JSONObjectProxy json) {
		activity.logDebug("json = " + json.toString());
		JSONArray jsonArray = json.optJSONArray("postItems");// 本页信息
		// The list is cleared before the null check, so a response without postItems still wipes
		// the old posts, and the updater then shows the empty layout.
		activity.posts.clear();

		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject tempJsonObject = jsonArray.optJSONObject(i);
				PostItem postItem = new PostItem(tempJsonObject);
				activity.posts.add(postItem);
			}
		}
		JobActivity.runOnMainThread(new JobListUpdater(this));// 更新视图
	}

}
