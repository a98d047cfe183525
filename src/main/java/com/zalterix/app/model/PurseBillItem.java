/*
 * One wallet history line parsed from snake_case JSON keys, with the raw object logged first.
 * amount is read with optInt, so a missing amount becomes 0, and type likewise becomes 0 when
 * absent.
 */
package com.zalterix.app.model;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class PurseBillItem implements Serializable {
    public int type;
    public String typeName = "";
    public int amount;
    public String time = "";
    public String orderId = "";

    public PurseBillItem(JSONObject obj) {
        Log.d("MypurseBillItem", "obj = " + obj);
        this.type = obj.optInt("type");
        this.typeName = obj.optString("type_name");
        this.amount = obj.optInt("amount");
        this.time = obj.optString("time");
        this.orderId = obj.optString("order_id");
    }
}
