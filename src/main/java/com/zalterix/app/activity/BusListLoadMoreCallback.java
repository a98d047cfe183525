/*
 * Adds Announcement objects from a further bus-list response to the activity's busList without
 * clearing it. It then posts BusListRefreshTask, which rebinds the adapter.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.Announcement;

import org.json.JSONArray;
import org.json.JSONObject;

class BusListLoadMoreCallback extends JsonRequest
{
	final SchoolBusListActivity activity;

	BusListLoadMoreCallback(SchoolBusListActivity busListActivity)
	{
		super();
		activity = busListActivity;
	}

	public void handleResponse(JSONObjectProxy json)
	{
		activity.logDebug((new StringBuilder("json = ")).append(json.toString()).toString());
		JSONArray busItems = json.optJSONArray("busItems");
		// A missing or empty "busItems" array returns here, so no refresh task is posted and the
		// list stays as it was.
		if(busItems == null || busItems.length() == 0)
			return;
		for(int i = 0; i < busItems.length(); i++)
		{
			JSONObject busJson = busItems.optJSONObject(i);
			Announcement announcement = new Announcement(busJson);
			// Each new item goes in at index 0, ahead of the existing entries and in reverse of
			// the response order.
			activity.busList.add(0, announcement);
		}

		SchoolBusListActivity.runOnMainThread(new BusListRefreshTask(this));
	}
}
