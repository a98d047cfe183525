/*
 * Holds a school term read from JSON, and toJson writes it back with the same four keys, so a term
 * round-trips through both.
 */
package com.zalterix.app.model;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class SchoolTerm implements Serializable {
   public String endTime = "";
   public String name = "";
   public String startTime = "";
   public int termId = 0;

   public SchoolTerm(JSONObject jsonobject) {
      // Logs the whole input object before parsing it.
      Log.d("SchoolTerm", "SchoolTerm = " + jsonobject.toString());
      this.termId = jsonobject.optInt("id");
      this.name = jsonobject.optString("name");
      this.startTime = jsonobject.optString("startTime");
      this.endTime = jsonobject.optString("endTime");
   }

   public JSONObject toJson() {
      JSONObject jsonobject = new JSONObject();

      // A failing put is printed, and the partly filled object is still returned.
      try {
         jsonobject.put("id", this.termId);
         jsonobject.put("name", this.name);
         jsonobject.put("startTime", this.startTime);
         jsonobject.put("endTime", this.endTime);
      } catch(Exception e) {
         e.printStackTrace();
      }

      return jsonobject;
   }
}
