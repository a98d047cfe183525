/*
 * Home screen entry that is either created empty or parsed from JSON.
 */
package com.zalterix.app.model;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeItem implements Serializable 
{
	public int id;
	/**
	 * The -1 survives only with the no-argument constructor; the JSON constructor stores 0 when
	 * imageId is absent.
	 */
	public int imageId = -1;
	public String title = "";
	public String intentAction = "";
	public int msgFlag = 0;
	public int reserved = 0;

	public HomeItem() {
	}
	
	public HomeItem(JSONObject obj) {
		Log.d("HomeItem1", "HomeItem obj = " + obj);

		this.id = obj.optInt("id");
		this.imageId = obj.optInt("imageId");
		this.title = obj.optString("title");
		this.intentAction = obj.optString("intentAction");
		// The JSON key is the lowercase msgflag, unlike the field name.
		this.msgFlag = obj.optInt("msgflag");

	}
}
