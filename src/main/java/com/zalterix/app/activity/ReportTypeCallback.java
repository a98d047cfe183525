/*
 * Appends one IdNameItem to the activity's typeList for each entry of "repairTypeItems". A missing
 * or empty array leaves the list untouched.
 */
package com.zalterix.app.activity;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.IdNameItem;

import org.json.JSONArray;
import org.json.JSONObject;

class ReportTypeCallback extends JsonRequest
{
	final ReportQuestionActivity activity;

	ReportTypeCallback(ReportQuestionActivity reportquestionactivity)
	{
		super();
		activity = reportquestionactivity;
	}

	public void handleResponse(JSONObjectProxy jsonobjectproxy)
	{
		Log.d(tag, (new StringBuilder("json = ")).append(jsonobjectproxy.toString()).toString());
		JSONArray jsonarray = jsonobjectproxy.optJSONArray("repairTypeItems");
		if(jsonarray != null && jsonarray.length() > 0)
		{
			for(int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject jsonobject = jsonarray.optJSONObject(i);
				IdNameItem idnameitem = new IdNameItem(jsonobject);
				// The list is not cleared first, so a repeated response adds duplicates: two
				// replies of 3 types give 6 entries.
				activity.typeList.add(idnameitem);
			}

		}
	}
}
