/*
 * Holds a banner entry parsed from JSON, with id, imgUrl, flag, context, toModel and
 * click_to_param values.
 */
package com.zalterix.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Banner implements Serializable {
   private static List cachedList = new ArrayList();
   public String clickToParam;
   public String context;
   public String flag;
   public int bannerId;
   public String imgUrl;
   public String toModel;

   /**
    * The fields have no initial values, so this constructor leaves them null, while the JSON
    * constructor turns missing keys into empty strings.
    */
   public Banner() {

   }

   public Banner(JSONObject jsonobject) {
      this.bannerId = jsonobject.optInt("id");
      this.imgUrl = jsonobject.optString("imgUrl");
      this.flag = jsonobject.optString("flag");
      this.context = jsonobject.optString("context");
      this.toModel = jsonobject.optString("toModel");
      this.clickToParam = jsonobject.optString("click_to_param");
   }

}
