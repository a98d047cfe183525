/*
 * Menu entry parsed from JSON whose identity is its id alone. equals and hashCode both use only
 * id, so two entries with the same id but different titles or selectedIndex count as equal in
 * sets, maps and list lookups.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeMenuItem implements Serializable
{
	public int icon;
	public String title = "";
	public String content = "";
	public String intentAction = "";
	/**
	 * Starts at -1 and changes only through setSelectedIndex. It is not read from JSON and plays
	 * no part in equality.
	 */
	public int selectedIndex = -1;
	private int id;

	public HomeMenuItem(JSONObject obj) {
		this.id = obj.optInt("id");
		this.icon = obj.optInt("icon");
		this.title = obj.optString("title");
		this.content = obj.optString("content");
		this.intentAction = obj.optString("intentAction");
	}

	private boolean isSameId(HomeMenuItem obj) {
		return obj.id == this.id;
	}
	
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	
	@Override
	public boolean equals(Object o) {
		if ((o == null) || (!(o instanceof HomeMenuItem))) {
			return false;
		}
		
		return isSameId((HomeMenuItem) o);
	}

	@Override
	public int hashCode() {
		// Returning id keeps hashCode consistent with equals, since equal items share an id.
		return id;
	}
}
