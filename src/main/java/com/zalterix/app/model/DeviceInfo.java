/*
 * Wraps a device's dId and dNo as read from JSON, each an empty string when missing.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class DeviceInfo implements Serializable {
    public String dId = "";
    public String dNo = "";

    public DeviceInfo(JSONObject json) {
        dId = json.optString("dId");
        dNo = json.optString("dNo");
    }

}
