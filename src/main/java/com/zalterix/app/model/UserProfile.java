/*
 * Offers static getters over the user info JSON held by NetworkUtils. Each call reads it again,
 * and no copy is kept here.
 */
package com.zalterix.app.model;

import com.android.app.lib.login.NetworkUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class UserProfile implements Serializable {
   /**
    * Falls back to an empty object when NetworkUtils has no user info, so the JSON getters below
    * return an empty string or 0 instead of throwing.
    */
   public static JSONObject getUserInfo() {
      JSONObject jsonobject = new JSONObject();
      if (NetworkUtils.getUserInfo() != null) {
         jsonobject = NetworkUtils.getUserInfo();
      }

      return jsonobject;
   }

   /**
    * Unlike the other getters, the school id comes straight from NetworkUtils rather than from the
    * JSON.
    */
   public static int getSchoolId() {
      return NetworkUtils.getSchoolId();
   }

   public static String getSchoolName() {
      return getUserInfo().optString("schoolName");
   }

   public static String getPhone() {
      return getUserInfo().optString("phone");
   }

   public static String getRoomAddrNo() {
      return getUserInfo().optString("roomAddrNo");
   }

   public static String getRoomAddr() {
      return getUserInfo().optString("roomAddr");
   }

   public static String getWeixin() {
      return getUserInfo().optString("weixin");
   }

   public static String getQq() {
      return getUserInfo().optString("qq");
   }

   public static String getStudentId() {
      return getUserInfo().optString("studentId");
   }

   public static int getGender() {
      // gender and memberFlag go through optInt, so a missing or non-numeric value reads as 0.
      return getUserInfo().optInt("gender");
   }

   public static String getNickname() {
      return getUserInfo().optString("nickname");
   }

   public static String getRealname() {
      return getUserInfo().optString("realname");
   }

   public static int getMemberFlag() {
      return getUserInfo().optInt("memberFlag");
   }

   public static String getPin() {
      return getUserInfo().optString("pin");
   }

   public static String getUserId() {
      return getUserInfo().optString("userId");
   }

   public static String getUserName() {
      return getUserInfo().optString("userName");
   }
}
