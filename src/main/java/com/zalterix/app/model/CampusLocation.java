/*
 * Reads an id, a name and a longitude/latitude pair from JSON. The coordinates stay strings, and a
 * missing id becomes 0.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class CampusLocation implements Serializable
{
	public int id = 0;
	public String name = "";
	public String longitude = "";
	public String latitude = "";
	
	public CampusLocation(JSONObject obj) {
		this.id = obj.optInt("id");
		this.name = obj.optString("name");
		this.longitude = obj.optString("longitude");
		this.latitude = obj.optString("latitude");
	}
}
