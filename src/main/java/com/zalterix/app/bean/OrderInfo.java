/*
 * Collects a canteen order and turns it into the JSON body for the check. The delivery fields and
 * total go in as they are. Each dish is reduced to its id and count under "items".
 */
package com.zalterix.app.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A canteen order to check (checkDishesOrder): the delivery details, the total in fen and the
 * dishes (CartItem) with their counts.
 */
public class OrderInfo {
	public String name = "";
	public String tel = "";
	public String dormNo = "";
	public String dormRoom = "";
	public String school = "";
	public String desc = "";
	public int totalPrice;
	/**
	 * This is a raw list. toJson casts every element to CartItem, so any other element type throws
	 * ClassCastException.
	 */
	public List items = new ArrayList();

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("name", name);
			json.put("tel", tel);
			json.put("dormNo", dormNo);
			json.put("dormRoom", dormRoom);
			json.put("school", school);
			json.put("desc", desc);
			json.put("totalPrice", totalPrice);
			JSONArray array = new JSONArray();
			// Only id and count go into each row. Names and prices are left out, and the overall
			// sum travels as totalPrice.
			for (Object o : items) {
				CartItem item = (CartItem) o;
				JSONObject row = new JSONObject();
				row.put("id", item.id);
				row.put("count", item.count);
				array.put(row);
			}
			json.put("items", array);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
