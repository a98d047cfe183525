package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The profile fields a screen sends with updateUserInfo. A field's flag is "1" when the screen
 * filled it in, and only flagged fields are meant to change. Keys are the profile's (UserProfile).
 */
public class UserInfoUpdate implements Serializable {
	public String realName = "";
	public String realNameFlag = "0";
	public String studentId = "";
	public String studentIdFlag = "0";
	public String roomAddr = "";
	public String roomAddrFlag = "0";
	public String roomAddrNo = "";
	public String roomAddrNoFlag = "0";

	public JSONObject toJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("realname", realName);
			obj.put("realnameFlag", realNameFlag);
			obj.put("studentId", studentId);
			obj.put("studentIdFlag", studentIdFlag);
			obj.put("roomAddr", roomAddr);
			obj.put("roomAddrFlag", roomAddrFlag);
			obj.put("roomAddrNo", roomAddrNo);
			obj.put("roomAddrNoFlag", roomAddrNoFlag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
}
