/*
 * Holds an address parsed from JSON, with id, address_code and name all kept as strings and empty
 * when absent.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class AddressInfo implements Serializable {
   public String addressCode = "";
   public String addressId = "";
   public String addressName = "";

   public AddressInfo(JSONObject jsonobject) {
      this.addressId = jsonobject.optString("id");
      this.addressCode = jsonobject.optString("address_code");
      this.addressName = jsonobject.optString("name");
   }
}
