/*
 * Holds an announcement parsed from JSON: id as an int that defaults to 0, and title, content and
 * detailUrl as strings that are empty when absent.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Announcement implements Serializable {
   public String content = "";
   public String detailUrl = "";
   public int announcementId;
   public String title = "";

   public Announcement(JSONObject jsonobject) {
      this.announcementId = jsonobject.optInt("id");
      this.title = jsonobject.optString("title");
      this.content = jsonobject.optString("content");
      this.detailUrl = jsonobject.optString("detailUrl");
   }
}
