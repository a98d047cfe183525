/*
 * Collects recharge input and turns it into a JSON request body. setAmount converts the entered
 * value into an integer count of hundredths. toJsonParam writes that integer together with
 * schoolId, studentId and realName.
 */
package com.zalterix.app.model;

import android.util.Log;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeBean implements Serializable {

    public int schoolId;
    public String unused = "";
    public String studentId = "";
    public String realName = "";
    private int amount = 0;
    private String remarkText = "";


    public static double roundDouble(double v, int scale, RoundingMode rm) {
        // new BigDecimal(double) takes the double's exact binary value, so the rounding mode
        // applies to what the double really holds.
        BigDecimal b = new BigDecimal(v);
        b = b.setScale(scale, rm);
        return b.doubleValue();
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        // Scaling by 100 and rounding half up avoids the truncation a bare int cast would cause:
        // 19.99 * 100 can come out just below 1999, and this rounds it to 1999 instead of 1998. A
        // null argument throws on unboxing.
        this.amount = (int) roundDouble(amount * 100, 0, RoundingMode.HALF_UP);
    }

    public JSONObject toJsonParam() {
        JSONObject obj = new JSONObject();
        // A JSONException here is only printed, and the object is returned with whatever keys were
        // put before it.
        try {
            obj.put("schoolId", schoolId);
            obj.put("studentId", studentId);
            obj.put("realName", realName);
            // The key is written exactly as amout, the same spelling RechargeRecord reads. The
            // value sent is the integer in hundredths, not the decimal passed to setAmount.
            obj.put("amout", amount);
            obj.put("location", "bath_submit$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("RechargeBean", "toJSONParam obj = " + obj.toString());
        return obj;
    }

}
