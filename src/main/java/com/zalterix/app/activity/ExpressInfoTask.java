/*
 * Keeps the reply's expressInfoItems array and posts itself. On the main thread, run clears the
 * old track views and expressList, then adds one process row per entry.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

import org.json.JSONArray;

/**
 * getExpressInfo reply: the parcel's track shown on DeliveryActivity, newest first; an unknown
 * number shows nothing.
 */
class ExpressInfoTask extends JsonRequest implements Runnable {
	final DeliveryActivity activity;
	private JSONArray track;

	ExpressInfoTask(DeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		track = json.optJSONArray("expressInfoItems");
		// Posted even without the array, so an empty reply still clears what was shown.
		DeliveryActivity.runOnMainThread(this);
	}

	@Override
	public void run() {
		activity.contentLayout.removeAllViews();
		activity.expressList.clear();
		for (int i = 0; track != null && i < track.length(); i++) {
			activity.expressList.add(track.optJSONObject(i));
			// The flags mark the first and last rows; a one-entry track passes true for both.
			activity.addProcessItem(i == 0, track.optJSONObject(i), i == track.length() - 1);
		}
	}
}
