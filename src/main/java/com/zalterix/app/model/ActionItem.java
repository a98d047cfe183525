/*
 * Holds one action entry parsed from JSON, keeping the click_to_code and click_to_param values as
 * raw strings.
 */
package com.zalterix.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActionItem implements Serializable {
   private static List cachedList = new ArrayList();
   public String clickToCode = "";
   public String clickToParam = "";
   public String flag = "";
   public int itemId;
   public String text = "";

   public ActionItem() {

   }

   /**
    * optInt and optString turn missing keys into 0 or empty strings, so no field is left null; a
    * null jsonobject throws.
    */
   public ActionItem(JSONObject jsonobject) {
      this.itemId = jsonobject.optInt("id");
      this.flag = jsonobject.optString("flag", "");
      this.text = jsonobject.optString("text", "");
      this.clickToCode = jsonobject.optString("click_to_code");
      this.clickToParam = jsonobject.optString("click_to_param");
   }

}
