/*
 * Handles a next-page response by appending each postItems entry to the activity's posts as a
 * PostItem. Unlike JobListCallback, it never clears the list.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.PostItem;

import org.json.JSONArray;
import org.json.JSONObject;

class JobMoreCallback extends JsonRequest
{
	final JobActivity activity;
	JobMoreCallback(JobActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public   void handleResponse(JSONObjectProxy json) {
		activity.logDebug("json = " + json.toString());
		JSONArray jsonArray = json.optJSONArray("postItems");
		// A missing or empty array adds nothing and schedules no update, so the view stays exactly
		// as it was.
		if (jsonArray != null && jsonArray.length() != 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject tempJsonObject = jsonArray.optJSONObject(i);
				PostItem postItem = new PostItem(tempJsonObject);
				activity.posts.add(postItem);
			}
			JobActivity.runOnMainThread(new JobMoreUpdater(this));
		}

	}

}
