/*
 * Adds each notice of the reply to FruitActivity's cartList and joins their titles into one
 * marquee line, which run then sets on the text view on the main thread.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.NewsItem2;

import org.json.JSONArray;

/**
 * getAdviceList reply for FruitActivity: the notices run in the marquee and fill the notice list.
 */
class GoodsAdviceRequest extends JsonRequest implements Runnable {
	final FruitActivity activity;
	/**
	 * Each title adds itself plus four spaces; run trims the trailing gap.
	 */
	private String marquee = "";

	GoodsAdviceRequest(FruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		JSONArray items = json.optJSONArray("adviceItems");
		// A nonzero code or a missing array changes nothing and never schedules run.
		if (!"0".equals(json.optString("code")) || items == null) {
			return;
		}
		for (int i = 0; i < items.length(); i++) {
			NewsItem2 notice = new NewsItem2(items.optJSONObject(i));
			activity.cartList.add(notice);
			marquee += notice.title + "    ";
		}
		FruitActivity.runOnMainThread(this);
	}

	@Override
	public void run() {
		activity.advertText.setText(marquee.trim());
	}
}
