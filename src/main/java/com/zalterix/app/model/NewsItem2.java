/*
 * News entry parsed from JSON, with a date fallback when dateTime is missing.
 */
package com.zalterix.app.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

import org.json.JSONObject;

public class NewsItem2 implements Serializable
{
	public int id;
	public String detailUrl = "";
	public String content = "";
	public String dateTime = "";
	public String imgUrl = "";
	public String author = "";
	public String title = "";

	public NewsItem2(JSONObject obj) {
		this.id = obj.optInt("id");
		this.detailUrl = obj.optString("detailUrl");
		this.content = obj.optString("content");
		this.dateTime = obj.optString("dateTime");
		this.title = obj.optString("title");
		// TextUtils.isEmpty treats both null and "" as empty. In that case the current date is
		// formatted in the default-locale date style, so an item without dateTime shows today
		// rather than a blank.
		if (TextUtils.isEmpty(this.dateTime)) {
			this.dateTime = DateFormat.getDateInstance().format(new Date());
		}
		this.imgUrl = obj.optString("imgUrl");
		this.author = obj.optString("author");
	}
}
