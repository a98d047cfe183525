/*
 * Holds one bike booking parsed from JSON.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class BikeBooking implements Serializable {
   public String bicycleNum;
   public String bookingId;
   public String endingAddr;
   public String endingTime;
   public String name;
   public String phone;
   public String schoolId;
   public String startingAddr;
   public String startingTime;
   public String status;
   public String studentId;

   /**
    * Maps snake_case keys such as bicycle_num and starting_time to camelCase fields. Every value,
    * including id, status and both times, stays an unparsed string and is empty when its key is
    * missing.
    */
   public BikeBooking(JSONObject jsonobject) {
      this.bookingId = jsonobject.optString("id");
      this.status = jsonobject.optString("status");
      this.bicycleNum = jsonobject.optString("bicycle_num");
      this.startingAddr = jsonobject.optString("starting_addr");
      this.startingTime = jsonobject.optString("starting_time");
      this.endingAddr = jsonobject.optString("ending_addr");
      this.endingTime = jsonobject.optString("ending_time");
      this.name = jsonobject.optString("name");
      this.phone = jsonobject.optString("phone");
      this.studentId = jsonobject.optString("student_id");
      this.schoolId = jsonobject.optString("school_id");
   }
}
