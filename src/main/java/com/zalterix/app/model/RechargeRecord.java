/*
 * One recharge history entry from JSON, with the raw object logged before the fields are copied.
 * Unlike PurseBillItem, amount is kept as a string read from the key amout, and id is a string
 * too.
 */
package com.zalterix.app.model;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class RechargeRecord implements Serializable
{
    public int type;
    public String id;
    public String message = "";
    public String studentNo = "";
    public String amount = "";
    public String time = "";
    public String remark = "";

    public RechargeRecord(JSONObject obj) {
        Log.d("RechargeItem", "obj = " + obj);

        this.type = obj.optInt("type");
        this.id = obj.optString("id");
        this.message = obj.optString("message");
        this.studentNo = obj.optString("studentNo");
        this.amount = obj.optString("amout");
        this.time = obj.optString("time");
        this.remark = obj.optString("remark");
    }
}
