package com.zalterix.app.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A shop item as listed and as held in the cart: count is how many are in the cart, at most
 * stock. Prices are in fen; "lm_sale" goods, and all goods for members, sell at salePrice, the
 * rest at price.
 */
public class CartItem2 implements Serializable {
	public int id;
	public String name = "";
	public String imgUrl = "";
	public int price;
	public int salePrice;
	public int discountPrice;
	public String saleType = "";
	public int stock;
	public int count;

	public CartItem2() {
	}

	public CartItem2(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
		imgUrl = json.optString("imgUrl");
		price = json.optInt("price");
		salePrice = json.optInt("salePrice");
		discountPrice = json.optInt("discountPrice");
		saleType = json.optString("saleType");
		stock = json.optInt("stock");
	}
}
