/*
 * Fills CanteenActivity's typeNames from the reply's appCodeItems array on the network callback.
 * It then posts itself so that, on the main thread, typeText shows the name of the entry whose
 * itemId matches goodsType.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.IdNameItem;

import org.json.JSONArray;

/**
 * getAppCodeList reply for CanteenActivity: the dish types of the type drop-down.
 */
class AppCodeLoadTask extends JsonRequest implements Runnable {
	final CanteenActivity activity;

	AppCodeLoadTask(CanteenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		JSONArray items = json.optJSONArray("appCodeItems");
		if (items != null) {
			for (int i = 0; i < items.length(); i++) {
				// Entries are appended to whatever typeNames already holds.
				activity.typeNames.add(new IdNameItem(items.optJSONObject(i)));
			}
			// Posted only when the array exists; with no array the label keeps its current text.
			CanteenActivity.runOnMainThread(this);
		}
	}

	@Override
	public void run() {
		for (Object o : activity.typeNames) {
			IdNameItem type = (IdNameItem) o;
			// goodsType is compared as text, so type 3 matches itemId "3"; if several entries
			// match, the last one's name stays shown.
			if (type.itemId.equals(String.valueOf(activity.goodsType))) {
				activity.typeText.setText(type.itemName);
			}
		}
	}
}
