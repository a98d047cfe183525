/*
 * Serves both steps of filing a loss report. The first instance reads the upload reply's urls and
 * posts the form with a second instance whose filed flag is set. That second instance shows
 * success, sets result 1 and finishes the screen on the main thread. A failure at either step
 * shows the server's errorMsg, or a default toast when it is empty.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Files LossReportActivity's report: the uploadImage reply gives the photo's url, which is sent
 * with the form as reportLossCard; its reply (filed) closes the form with result 1, which makes
 * the list reload.
 */
class ImageUploadCallback extends JsonRequest implements Runnable {
	final LossReportActivity activity;
	/**
	 * False for the upload reply, true for the reportLossCard reply.
	 */
	private final boolean filed;

	ImageUploadCallback(LossReportActivity activity) {
		this(activity, false);
	}

	ImageUploadCallback(LossReportActivity activity, boolean filed) {
		this.activity = activity;
		this.filed = filed;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		if (!"0".equals(json.optString("code")) || !TextUtils.isEmpty(json.optString("errorCode"))) {
			String msg = json.optString("errorMsg");
			activity.showToastOnUi(TextUtils.isEmpty(msg) ? "挂失提交失败，请稍后重试" : msg);
		} else if (filed) {
			LossReportActivity.runOnMainThread(this);
		} else {
			String urls = "";
			JSONArray items = json.optJSONArray("urlItems");
			for (int i = 0; items != null && i < items.length(); i++) {
				// Urls are joined with commas, so two items give "u1,u2"; with none, imgurl is
				// sent empty.
				urls += (i > 0 ? "," : "") + items.optJSONObject(i).optString("url");
			}
			JSONObject params = new JSONObject();
			try {
				params.put("name", activity.getTextOf(activity.nameText));
				params.put("stId", activity.getTextOf(activity.stuIdText));
				params.put("imgurl", urls);
			} catch (Exception e) {
				e.printStackTrace();
			}
			new ImageUploadCallback(activity, true).post("reportLossCard", params);
		}
	}

	@Override
	public void run() {
		activity.showToastOnUi("挂失申请已提交");
		activity.setResult(1);
		activity.finish();
	}
}
