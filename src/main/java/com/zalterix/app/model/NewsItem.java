/*
 * Holds one news entry parsed from JSON.
 */
package com.zalterix.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewsItem implements Serializable {
	private static List cachedList = new ArrayList();
	public String content = "";
	public String detailUrl = "";
	public String imgUrl = "";
	public String newsId = "";
	public String title = "";

	public NewsItem() {

	}

	public NewsItem(JSONObject jsonobject) {
		// A null object leaves every field as an empty string.
		if (jsonobject != null) {
			this.newsId = jsonobject.optString("id", "");
			this.title = jsonobject.optString("title", "");
			this.imgUrl = jsonobject.optString("imgUrl", "");
			// detailUrl and content use a null fallback, so a missing key sets them to null
			// instead of an empty string; present values are trimmed.
			this.detailUrl = jsonobject.optString("detailUrl", null);
			if (this.detailUrl != null) {
				this.detailUrl = this.detailUrl.trim();
			}

			this.content = jsonobject.optString("content", null);
			if (this.content != null) {
				this.content = this.content.trim();
			}
		}

	}

}
