package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.Announcement;

import org.json.JSONArray;
import org.json.JSONObject;

class BusListCallback extends JsonRequest
{
	final SchoolBusListActivity activity;

	BusListCallback(SchoolBusListActivity schoolbuslistactivity)
	{
		super();
		activity = schoolbuslistactivity;
	}

	public void handleResponse(JSONObjectProxy jsonobjectproxy)
	{
		activity.logDebug((new StringBuilder("json = ")).append(jsonobjectproxy.toString()).toString());
		JSONArray jsonarray = jsonobjectproxy.optJSONArray("busItems");
		// Clears the list first, so this replaces it; a missing busItems array leaves it empty.
		activity.busList.clear();
		if(jsonarray != null)
		{
			for(int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject jsonobject = jsonarray.optJSONObject(i);
				Announcement announcement = new Announcement(jsonobject);
				// Inserting at 0 reverses the server order: A, B, C ends up as C, B, A.
				activity.busList.add(0, announcement);
			}

		}
		// The adapter is updated on the main thread even when the list is empty.
		SchoolBusListActivity.runOnMainThread(new BusListUpdateTask(this));
	}
}
