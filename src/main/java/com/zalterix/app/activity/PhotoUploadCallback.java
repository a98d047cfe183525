/*
 * Handles the image upload response. Code "0" passes the returned "urlItems" array to
 * submitRepair, and any other code shows an upload-failed toast.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

import org.json.JSONArray;

class PhotoUploadCallback extends JsonRequest
{
	final ReportQuestionActivity activity;

	PhotoUploadCallback(ReportQuestionActivity reportquestionactivity)
	{
		super();
		activity = reportquestionactivity;
	}

	public void handleResponse(JSONObjectProxy jsonobjectproxy)
	{
		activity.logDebug(jsonobjectproxy.toString());
		// An absent code does not equal "0", so it takes the failure branch.
		if("0".equals(jsonobjectproxy.optString("code")))
		{
			JSONArray jsonarray = jsonobjectproxy.optJSONArray("urlItems");
			activity.submitRepair(jsonarray);
		} else
		{
			activity.showToastOnUi("图片上传失败，请稍后重试");
		}
	}
}
