/*
 * Parses a room response into the activity's buildings and picks which footer notice the list
 * shows.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.DormitoryGroup;

class SchoolRoomCallback extends JsonRequest {

	final SchoolRoomActivity activity;

	SchoolRoomCallback(SchoolRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy jsonResponse) {
		// buildings is replaced before the code check, so a response whose code is not "0" still
		// changes it, though nothing is redrawn.
		activity.buildings = new DormitoryGroup(jsonResponse);
		Log.d(tag, "json= " + jsonResponse.toString());
		String code = jsonResponse.optString("code");
		if ("0".equals(code)) {
			String errorCode = jsonResponse.optString("errorCode");
			// An errorCode together with an errorMsg shows the fixed notice; an errorCode without
			// an errorMsg shows a toast; no errorCode shows the teachers list.
			if (!TextUtils.isEmpty(errorCode)) {
				if (!TextUtils.isEmpty(jsonResponse.optString("errorMsg"))) {
					SchoolRoomActivity.runOnMainThread(new RoomNotOpenRunnable(this));
				} else {
					activity.showToastOnUi("\u9519\u8bef\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
				}
			} else {
				SchoolRoomActivity.runOnMainThread(new RoomEmptyRunnable(this));
			}
		}
	}
}
