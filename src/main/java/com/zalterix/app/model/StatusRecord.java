/*
 * Holds one status step parsed from JSON, with message, time and status as strings and status_key
 * as an int that is 0 when missing.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class StatusRecord implements Serializable {
	public String message = "";
	public String time = "";
	public String status = "";
	public int statusKey = 0;

	public StatusRecord(JSONObject jsonobject) {
		this.message = jsonobject.optString("message");
		this.time = jsonobject.optString("time");
		this.status = jsonobject.optString("status");
		this.statusKey = jsonobject.optInt("status_key");
	}
}
