/*
 * Parses the schoolItems array of a reply into DormitoryGroup objects with id, name and
 * rechargeFlag.
 */
package com.zalterix.app.callback;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.model.DormitoryGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolListRequest extends JsonRequest {

	public List	 schools;

	@Override
	public void handleResponse(JSONObjectProxy json) {
		Log.d(tag, "toHandlerJSON  json = " + json.toString());
		JSONArray schoolArray = json.optJSONArray("schoolItems");
		if (schoolArray != null && schoolArray.length() > 0) {
			// A fresh list replaces the old one only for a non-empty array; a missing or empty
			// array leaves schools unchanged, null if nothing loaded yet.
			schools = new ArrayList();

			for (int i = 0; i < schoolArray.length(); i++) {
				JSONObject o = schoolArray.optJSONObject(i);
				DormitoryGroup m = new DormitoryGroup();
				// Missing keys become 0 or an empty string through the opt getters.
				m.groupId = o.optInt("id");
				m.name = o.optString("name");
				m.rechargeFlag = o.optInt("rechargeFlag");
				
				schools.add(m);
			}
			
		}
	}

	public List getSchools() {
		return schools;
	}

	public boolean hasSchools() {
		return schools != null && !schools.isEmpty();
	}

}
