/*
 * Turns a bus-list JSON response into Announcement objects in the activity's busList, replacing
 * its earlier contents. It then posts BusListUpdateTask through runOnMainThread, which hands the
 * list to the adapter.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.Announcement;

import org.json.JSONArray;
import org.json.JSONObject;

class BusListCallback extends JsonRequest
{
	final SchoolBusListActivity activity;

	BusListCallback(SchoolBusListActivity busListActivity)
	{
		super();
		activity = busListActivity;
	}

	public void handleResponse(JSONObjectProxy json)
	{
		activity.logDebug((new StringBuilder("json = ")).append(json.toString()).toString());
		JSONArray busItems = json.optJSONArray("busItems");
		// The list is cleared before the null check, so a response without "busItems" empties the
		// list and still posts the update.
		activity.busList.clear();
		if(busItems != null)
		{
			for(int i = 0; i < busItems.length(); i++)
			{
				JSONObject busJson = busItems.optJSONObject(i);
				Announcement announcement = new Announcement(busJson);
				// Inserting at index 0 reverses the order: items [A, B, C] end up as [C, B, A].
				activity.busList.add(0, announcement);
			}

		}
		SchoolBusListActivity.runOnMainThread(new BusListUpdateTask(this));
	}
}
