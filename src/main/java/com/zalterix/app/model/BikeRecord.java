/*
 * Holds one bike record parsed from JSON, with id, status, bicycle_num, starting_addr and time all
 * kept as strings and empty when absent.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class BikeRecord implements Serializable {
   public String bicycleNum;
   public String recordId;
   public String startingAddr;
   public String status;
   public String time;

   public BikeRecord(JSONObject jsonobject) {
      this.recordId = jsonobject.optString("id");
      this.status = jsonobject.optString("status");
      this.bicycleNum = jsonobject.optString("bicycle_num");
      this.startingAddr = jsonobject.optString("starting_addr");
      this.time = jsonobject.optString("time");
   }
}
