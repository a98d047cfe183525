package com.zalterix.app.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An entry of the discovery list: its key, its name and whether it is on the home page
 * (homeFlag 1).
 */
public class DiscoveryItem implements Serializable {
	public String key = "";
	public String name = "";
	public int homeFlag;

	public DiscoveryItem(JSONObject json) {
		key = json.optString("key");
		name = json.optString("name");
		homeFlag = json.optInt("homeFlag");
	}
}
