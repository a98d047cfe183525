/*
 * Service entry with id, name and icon read from JSON. Unlike most models here, it is not
 * Serializable.
 */
package com.zalterix.app.model;

import org.json.JSONObject;

public class ServiceItem
{
	public int id;
	public String name = "";
	public String icon = "";
	
	public ServiceItem(JSONObject obj) {
		this.id = obj.optInt("id");
		this.name = obj.optString("name");
		this.icon = obj.optString("icon");
	}
}
