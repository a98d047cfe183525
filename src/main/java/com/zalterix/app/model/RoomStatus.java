/*
 * Holds a room name and a status string that the constructor cuts into three 4-character parts.
 */
package com.zalterix.app.model;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class RoomStatus implements Serializable {
   public String amStatus = "";
   public String nightStatus = "";
   public String pmStatus = "";
   public String roomName = "";
   public String status = "";

   public RoomStatus(JSONObject jsonobject) {
      this.roomName = jsonobject.optString("name");
      this.status = jsonobject.optString("status");
      // status must have at least 12 characters or substring throws. For "101100110000" the parts
      // are "1011", "0011" and "0000".
      this.amStatus = this.status.substring(0, 4);
      this.pmStatus = this.status.substring(4, 8);
      this.nightStatus = this.status.substring(8, 12);
      Log.d("RoomStatus", "amStr = " + this.amStatus + "pmStr = " + this.pmStatus + " ngStr = " + this.nightStatus);
   }
}
