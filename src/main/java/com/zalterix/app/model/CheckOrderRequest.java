/*
 * Collects a shop order and turns it into the JSON body for the item-order check. The delivery
 * fields, total and location go in as they are. Each item is reduced to its id and count.
 */
package com.zalterix.app.model;

import com.zalterix.app.bean.CartItem2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop order to check (checkItemOrder): the delivery details, the total in fen and the goods
 * (CartItem2) with their counts.
 */
public class CheckOrderRequest {
	public String name = "";
	public String tel = "";
	public String dormNo = "";
	public String dormRoom = "";
	public String school = "";
	public String desc = "";
	public int totalPrice;
	public String location = "";
	/**
	 * This is a raw list. toJson casts every element to CartItem2, so any other type throws
	 * ClassCastException.
	 */
	public List orderItems = new ArrayList();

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
			json.put("location", location);
			JSONArray array = new JSONArray();
			// Only id and count go into each row. The array goes out under "items", not under this
			// field's name.
			for (Object o : orderItems) {
				CartItem2 item = (CartItem2) o;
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
