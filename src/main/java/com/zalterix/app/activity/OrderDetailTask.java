/*
 * Turns a getOrderDetailInfo reply into an OrderDetailInfo and shows it on
 * OrderDetailShowActivity. handleResponse fills the delivery fields and both line lists, then
 * posts this object; run stores the info on the activity and calls showOrderDetail.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.OrderDetailInfo;

import org.json.JSONArray;

import java.util.List;

/**
 * getOrderDetailInfo reply: the order's goods or service lines and delivery details, shown on
 * OrderDetailShowActivity.
 */
class OrderDetailTask extends JsonRequest implements Runnable {
	final OrderDetailShowActivity activity;
	private final OrderDetailInfo info = new OrderDetailInfo();

	OrderDetailTask(OrderDetailShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		// Any code other than "0" shows a toast and returns, leaving the activity's orderDetail
		// untouched.
		if (!"0".equals(json.optString("code"))) {
			activity.showToastOnUi("订单详情获取失败");
			return;
		}
		info.name = json.optString("name");
		info.tel = json.optString("tel");
		info.school = json.optString("school");
		info.dormRoom = json.optString("dormRoom");
		info.dormNo = json.optString("dormNo");
		info.desc = json.optString("desc");
		lines(json.optJSONArray("goodsItems"), info.goodsItems);
		lines(json.optJSONArray("serviceItems"), info.serviceItems);
		OrderDetailShowActivity.runOnMainThread(this);
	}

	/**
	 * Copies each entry of array into the list as a raw JSONObject; a missing array adds nothing,
	 * and an entry that is not an object is added as null by optJSONObject.
	 */
	private static void lines(JSONArray array, List into) {
		for (int i = 0; array != null && i < array.length(); i++) {
			into.add(array.optJSONObject(i));
		}
	}

	@Override
	public void run() {
		// The field is assigned before the view is filled.
		activity.orderDetail = info;
		OrderDetailShowActivity.showOrderDetail(activity, info);
	}
}
