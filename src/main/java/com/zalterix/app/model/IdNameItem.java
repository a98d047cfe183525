/*
 * Holds an id and name pair parsed from JSON, both kept as strings and empty when absent.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class IdNameItem implements Serializable {
   public String itemId = "";
   public String itemName = "";

   public IdNameItem(JSONObject jsonobject) {
      this.itemId = jsonobject.optString("id");
      this.itemName = jsonobject.optString("name");
   }
}
