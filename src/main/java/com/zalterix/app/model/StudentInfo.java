/*
 * Student profile parsed from JSON, including nested status records and a comma-separated list of
 * image URLs.
 */
package com.zalterix.app.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentInfo implements Serializable
{
	public int id;
	public String name = "";
	public String phone = "";
	public String school = "";
	public String imgUrl = "";
	public String dateTie = "";
	public String stId = "";
	public String lossStId = "";

	public List statusItems = new ArrayList();
	public List imageUrls = new ArrayList();

	public StudentInfo(JSONObject obj)
	{
		this.id = obj.optInt("id");
		this.name = obj.optString("name");
		this.phone = obj.optString("phone");
		this.school = obj.optString("school");
		this.imgUrl = obj.optString("imgUrl");
		this.dateTie = obj.optString("dateTie");
		this.stId = obj.optString("stId");
		this.lossStId = obj.optString("loss_stId");

		// Only entries that are JSON objects become StatusRecord instances. An absent or empty
		// statusItems array leaves the list empty.
		JSONArray tmpsi = obj.optJSONArray("statusItems");
		if ((tmpsi != null) && (tmpsi.length() > 0))
		{
			for (int i = 0; i < tmpsi.length(); i++)
			{
				JSONObject tmp = tmpsi.optJSONObject(i);
				if (tmp != null)
					this.statusItems.add(new StatusRecord(tmp));
			}
		}

		// The lowercase key imgurl is read separately from imgUrl above: imgUrl fills the single
		// imgUrl field, while imgurl feeds the imageUrls list.
		String newsImageUrls = obj.optString("imgurl");

		// An empty string returns early and leaves imageUrls empty. This is the last step, so
		// nothing else is skipped.
		if ((newsImageUrls == null) || (newsImageUrls.length() <= 0))
			return;
		// "a.jpg,,b.jpg," splits into "a.jpg", "" and "b.jpg", since split drops trailing empty
		// strings. The loop below then skips the empty piece and keeps only a.jpg and b.jpg.
		String[] urls = newsImageUrls.split(",");

		for (int k = 0; k < urls.length; k++) {
			if (TextUtils.isEmpty(urls[k]))
				continue;
			this.imageUrls.add(urls[k]);
		}
	}
}
