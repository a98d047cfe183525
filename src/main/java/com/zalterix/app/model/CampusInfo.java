/*
 * Builds a campus entry from JSON. The numeric ids come from optInt and are 0 when absent. lot,
 * lat and icon are kept as the strings sent, so callers must parse lot and lat before using them
 * as numbers.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class CampusInfo implements Serializable
{

	public int id;
	public int schoolId;
	public int districtId;
	public int typeId;
	public String lot = "";
	public String lat = "";
	public String icon = "";
	public String name = "";

	public CampusInfo(JSONObject obj) {
		this.id = obj.optInt("id");
		this.schoolId = obj.optInt("schoolId");
		this.districtId = obj.optInt("districtId");
		this.typeId = obj.optInt("typeId");
		this.lot = obj.optString("lot");
		this.lat = obj.optString("lat");
		this.icon = obj.optString("icon");
		this.name = obj.optString("name");
	}
}
