/*
 * Holds a group parsed from JSON with its id, recharge flag and name, plus two lists built from
 * nested arrays. Entries of dormitoryItems become DeviceInfo objects and entries of teachItems
 * become TeacherItem objects.
 */
package com.zalterix.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DormitoryGroup implements Serializable {
   public List dormitories = new ArrayList();
   public int groupId;
   public String name = "";
   public int rechargeFlag;
   public List teachers = new ArrayList();

   public DormitoryGroup() {
   }

   public DormitoryGroup(JSONObject jsonobject) {
      this.groupId = jsonobject.optInt("id");
      this.rechargeFlag = jsonobject.optInt("rechargeFlag");
      this.name = jsonobject.optString("name");
      JSONArray dormitoryItems = jsonobject.optJSONArray("dormitoryItems");
      int i;
      // A missing or empty array leaves its list empty rather than null.
      if (dormitoryItems != null && dormitoryItems.length() > 0) {
         i = 0;
         while (i < dormitoryItems.length()) {
            // Entries are passed on without a null check, so each one must be a JSON object; list
            // order follows the array order.
            this.dormitories.add(new DeviceInfo(dormitoryItems.optJSONObject(i)));
            ++i;
         }
      }

      JSONArray teachItems = jsonobject.optJSONArray("teachItems");
      if (teachItems != null && teachItems.length() > 0) {
         i = 0;
         while (i < teachItems.length()) {
            JSONObject teachItem = teachItems.optJSONObject(i);
            this.teachers.add(new TeacherItem(teachItem));
            ++i;
         }
      }
   }
}
