package com.zalterix.app.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The profile fields an order screen sends with updateUserInfo: the orderer's name, phone, dorm
 * building (dormRoom) and room number (dormNo). A field's flag is "1" when the screen filled it.
 */
public class OrderRequest {
	public String userName = "";
	public String userNameFlag = "0";
	public String tel = "";
	public String telFlag = "0";
	public String dormNo = "";
	public String dormNoFlag = "0";
	public String dormRoom = "";
	public String dormRoomFlag = "0";

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("realname", userName);
			json.put("realnameFlag", userNameFlag);
			json.put("phone", tel);
			json.put("phoneFlag", telFlag);
			json.put("roomAddrNo", dormNo);
			json.put("roomAddrNoFlag", dormNoFlag);
			json.put("roomAddr", dormRoom);
			json.put("roomAddrFlag", dormRoomFlag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
