/*
 * Holds a service order parsed from JSON. It also builds a list of StatusRecord entries from the
 * statusItems array and a list of image URLs from a comma-separated string.
 */
package com.zalterix.app.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceOrder implements Serializable {
   public String address;
   public String content;
   public List imageUrls = new ArrayList();
   public String name;
   public int orderId;
   public String phone;
   public String remark;
   public String reply;
   public String star;
   public String startTime;
   public List statusItems = new ArrayList();

   public ServiceOrder(JSONObject jsonobject) {
      this.orderId = jsonobject.optInt("id");
      this.name = jsonobject.optString("name");
      this.phone = jsonobject.optString("phone");
      // Several keys differ from the field names: addr, time1, message1 and message2 fill address,
      // startTime, remark and reply.
      this.address = jsonobject.optString("addr");
      this.content = jsonobject.optString("content");
      this.star = jsonobject.optString("star");
      this.startTime = jsonobject.optString("time1");
      this.remark = jsonobject.optString("message1");
      this.reply = jsonobject.optString("message2");
      JSONArray statusArray = jsonobject.optJSONArray("statusItems");
      if(statusArray != null && statusArray.length() > 0) {
         int i = 0;
         while(i < statusArray.length()) {
            JSONObject statusItem = statusArray.optJSONObject(i);
            // optJSONObject returns null for entries that are not objects, and those entries are
            // skipped.
            if(statusItem != null) {
               this.statusItems.add(new StatusRecord(statusItem));
            }

            ++i;
         }
      }

      String imgs = jsonobject.optString("imgs");
      if(imgs != null && imgs.length() > 0) {
         // Empty pieces are dropped, so "a.jpg,,b.jpg" gives two URLs; a missing or empty imgs
         // value leaves the list empty.
         String[] pieces = imgs.split(",");
         int j = 0;
         while(j < pieces.length) {
            if(!TextUtils.isEmpty(pieces[j])) {
               this.imageUrls.add(pieces[j]);
            }

            ++j;
         }
      }

   }
}
