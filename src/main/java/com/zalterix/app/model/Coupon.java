/*
 * Holds one coupon parsed from JSON, with id, money and isShow as ints and every other value as a
 * string.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Coupon implements Serializable {
   public int couponId;
   public String desc = "";
   public int isShow;
   public String name = "";
   public String showType = "";
   public String status = "";
   public String statusMsg = "";
   public String useEndTime = "";
   public String useStartTime = "";
   public int money;

   /**
    * optInt gives 0 when money or isShow is missing or not numeric; the status message comes from
    * status_msg, the only snake_case key read here.
    */
   public Coupon(JSONObject jsonobject) {
      this.couponId = jsonobject.optInt("id");
      this.money = jsonobject.optInt("money");
      this.status = jsonobject.optString("status");
      this.useStartTime = jsonobject.optString("useStartTime");
      this.useEndTime = jsonobject.optString("useEndTime");
      this.name = jsonobject.optString("name");
      this.showType = jsonobject.optString("showType");
      this.desc = jsonobject.optString("desc");
      this.isShow = jsonobject.optInt("isShow");
      this.statusMsg = jsonobject.optString("status_msg");
   }

}
