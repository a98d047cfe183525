/*
 * Parses the getBicycleRentAddress reply for BicycleRevertActivity. With code "0" and no
 * errorCode, each entry of rentAddress becomes an AddressInfo added to the activity's dropItems.
 * An errorCode shows errorMsg, and any other code shows a fixed toast.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.AddressInfo;

import org.json.JSONArray;

/**
 * Answer to getBicycleRentAddress for the return screen: the addresses fill its drop-down, as
 * BicycleRentResponse does for the rent screen.
 */
class RentAddressRequest extends JsonRequest {
	final BicycleRevertActivity activity;

	RentAddressRequest(BicycleRevertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		if ("0".equals(json.optString("code"))) {
			String errorCode = json.optString("errorCode");
			if (!TextUtils.isEmpty(errorCode)) {
				activity.showToastOnUi(json.optString("errorMsg"));
			} else {
				JSONArray array = json.optJSONArray("rentAddress");
				// A reply that has no rentAddress adds nothing and shows no message.
				if (array != null) {
					for (int i = 0; i < array.length(); i++) {
						activity.dropItems.add(new AddressInfo(array.optJSONObject(i)));
					}
				}
			}
		} else {
			activity.showToastOnUi("获取还车地点失败,请稍后重试");
		}
	}
}
