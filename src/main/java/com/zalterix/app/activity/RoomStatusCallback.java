/*
 * Builds the room status activity's schedule and per-room status list from a response, then passes
 * both to the adapter on the main thread.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.RoomStatus;
import com.zalterix.app.model.TimeSlot;

import org.json.JSONArray;
import org.json.JSONObject;

class RoomStatusCallback extends JsonRequest {

	final SchoolRoomStatusActivity activity;

	RoomStatusCallback(SchoolRoomStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy jsonResponse) {
		activity.logDebug(jsonResponse.toString());
		JSONArray jsonArray = jsonResponse.optJSONArray("items");
		activity.roomStatus = new TimeSlot(jsonResponse);
		// dateList is cleared even when "items" is missing, so such a response still refreshes the
		// view, now with an empty list.
		activity.dateList.clear();
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				RoomStatus status = new RoomStatus(jsonObject);
				activity.dateList.add(status);
			}
		}
		SchoolRoomStatusActivity.runOnMainThread(new RoomStatusUpdateRunnable(this));
	}

}
