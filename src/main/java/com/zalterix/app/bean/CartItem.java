package com.zalterix.app.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A canteen dish as listed and as held in the cart: count is how many are in the cart; prices
 * are in fen, memberPrice for members.
 */
public class CartItem implements Serializable {
	public int id;
	public String name = "";
	public String imgUrl = "";
	public int price;
	public int memberPrice;
	public int count;

	public CartItem() {
	}

	public CartItem(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
		imgUrl = json.optString("imgUrl");
		price = json.optInt("price");
		memberPrice = json.optInt("memberPrice");
	}
}
