package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.ActionItem;

import org.json.JSONArray;

/**
 * Answer to the repair list's advert request (getAdviceList, code "repairAd"): the adverts become
 * the activity's adList, and the first one's image is loaded into its ad image.
 */
class RepairImageHolder extends JsonRequest {

	final RepairActivity activity;

	RepairImageHolder(RepairActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		activity.logDebug("json = " + json.toString());
		JSONArray items = json.optJSONArray("adviceItems");
		if ("0".equals(json.optString("code")) && items != null && items.length() > 0) {
			activity.adList.clear();
			for (int i = 0; i < items.length(); i++) {
				activity.adList.add(new ActionItem(items.optJSONObject(i)));
			}
			RepairActivity.runOnMainThread(new RepairImageLoadTask(this));
		}
	}
}
