/*
 * Stores the getSchoolInfo reply for CanteenOrderDetailActivy. With code "0", the whole JSON text
 * is saved under the preference key "getSchoolInfo" and parsed into a DormitoryGroup, whose
 * dormitories become addressNames. Any other code changes nothing and shows nothing.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.DormitoryGroup;
import com.zalterix.app.utils.PrefUtil;

/**
 * getSchoolInfo reply on CanteenOrderDetailActivy: the school's dormitories, kept for later
 * screens under "getSchoolInfo".
 */
class SchoolInfoLoadTask extends JsonRequest {
	final CanteenOrderDetailActivy activity;

	SchoolInfoLoadTask(CanteenOrderDetailActivy activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		if ("0".equals(json.optString("code"))) {
			PrefUtil.putPreference("getSchoolInfo", json.toString());
			activity.schoolInfo = new DormitoryGroup(json);
			activity.addressNames = activity.schoolInfo.dormitories;
		}
	}
}
