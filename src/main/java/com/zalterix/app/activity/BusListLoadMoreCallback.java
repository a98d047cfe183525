package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.Announcement;

import org.json.JSONArray;
import org.json.JSONObject;

class BusListLoadMoreCallback extends JsonRequest
{
	final SchoolBusListActivity activity;

	BusListLoadMoreCallback(SchoolBusListActivity schoolbuslistactivity)
	{
		super();
		activity = schoolbuslistactivity;
	}

	public void handleResponse(JSONObjectProxy jsonobjectproxy)
	{
		activity.logDebug((new StringBuilder("json = ")).append(jsonobjectproxy.toString()).toString());
		JSONArray jsonarray = jsonobjectproxy.optJSONArray("busItems");
		// An empty page changes nothing and skips the refresh.
		if(jsonarray == null || jsonarray.length() == 0)
			return;
		for(int i = 0; i < jsonarray.length(); i++)
		{
			JSONObject jsonobject = jsonarray.optJSONObject(i);
			Announcement announcement = new Announcement(jsonobject);
			// New items go in front, in reverse: page A, B onto X gives B, A, X.
			activity.busList.add(0, announcement);
		}

		SchoolBusListActivity.runOnMainThread(new BusListRefreshTask(this));
	}
}
