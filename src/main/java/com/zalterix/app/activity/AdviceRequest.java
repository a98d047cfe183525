/*
 * Replaces CardActivity's ads with the answer's adviceItems, then posts CardImageTask to the main
 * thread.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.ActionItem;

import org.json.JSONArray;

/**
 * Loads the bath-card hub's advert list into CardActivity.ads and shows the first one's image.
 */
class AdviceRequest extends JsonRequest {

	final CardActivity owner;

	AdviceRequest(CardActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		JSONArray items = json.optJSONArray("adviceItems");
		// A non-zero code or an empty list leaves the previous ads untouched instead of clearing
		// them.
		if (!"0".equals(json.optString("code")) || items == null || items.length() == 0) {
			return;
		}
		owner.ads.clear();
		for (int i = 0; i < items.length(); i++) {
			owner.ads.add(new ActionItem(items.optJSONObject(i)));
		}
		CardActivity.runOnMainThread(new CardImageTask(this));
	}
}
