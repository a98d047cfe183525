/*
 * Stand-in for the backend's canteen, shop, order and parcel calls (not the real service). Tables,
 * seeded from seed/shop.json: appCodes (code, id, name: dish types "app_st_cylx", order types
 * "ddlx"), dishes (goodsType, name, imgUrl, price, memberPrice in fen, saleQuantity, onlineTime),
 * goodsTypes, goods (goodsType, name, imgUrl, price, salePrice, discountPrice, saleType, stock,
 * sort), orderStatusTypes (id, name), orders (placed by checkDishesOrder and checkItemOrder: userId,
 * typeId 1 shop / 3 canteen, statusId, amount in fen, delivery fields, goodsItems), expressCompanies
 * and parcels (companyId, serialNum, track of message and dateTime, newest first).
 */
package com.zalterix.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Comparator;
import java.util.List;

public class Shop {

	static final int UNPAID = 1, PAID = 2, REFUND = 4;

	public static void register(StubServer s) {
		s.on("getAppCodeList", call -> Store.ok("appCodeItems", Store.array(call.store.select("appCodes",
				c -> c.optString("code").equals(call.body.optString("code"))))));
		s.on("getDishes", call -> Store.ok("dishesItems", Store.array(list(call, "dishes"))));
		s.on("getOrderTypeList", call -> Store.ok("orderTypeItems", Store.array(call.store.table("goodsTypes"))));
		s.on("getItems", call -> Store.ok("goodsItems", Store.array(list(call, "goods"))));
		s.on("checkDishesOrder", call -> place(call, 3));
		s.on("checkItemOrder", call -> place(call, 1));
		s.on("getOrderStatusTypeList", call -> Store.ok("statusTypeItems",
				Store.array(call.store.table("orderStatusTypes"))));
		s.on("getOrderFormList", Shop::orders);
		s.on("getOrderDetailInfo", Shop::detail);
		s.on("getExpressName", call -> Store.ok("expressItems", Store.array(call.store.table("expressCompanies"))));
		s.on("getExpressInfo", call -> {
			for (JSONObject parcel : call.store.table("parcels")) {
				if (parcel.optInt("companyId") == call.body.optInt("companyId")
						&& parcel.optString("serialNum").equals(call.body.optString("serialNum").trim())) {
					return Store.ok("expressInfoItems", parcel.getJSONArray("track"));
				}
			}
			return Store.ok("expressInfoItems", new JSONArray());
		});
	}

	/** Dishes or goods of a type, or whose name holds goodsName, in the asked order, one page. */
	private static List<JSONObject> list(StubServer.Call call, String table) {
		String name = call.body.optString("goodsName");
		int type = call.body.optInt("goodsType");
		List<JSONObject> rows = call.store.select(table, r -> name.isEmpty() ? r.optInt("goodsType") == type
				: r.optString("name").contains(name));
		String key = call.body.optString("orderByFlag", "sort");
		Comparator<JSONObject> order = Comparator.comparing(r -> r.optString(key));
		if (rows.stream().allMatch(r -> r.opt(key) instanceof Number)) {
			order = Comparator.comparingDouble(r -> r.optDouble(key));
		}
		rows.sort("desc".equals(call.body.optString("orderByDesc")) ? order.reversed() : order);
		return Store.page(rows, call.body);
	}

	static void state(Store store, JSONObject order, int statusId) throws JSONException {
		JSONObject status = store.find("orderStatusTypes", "id", statusId);
		order.put("statusId", statusId).put("statusName", status == null ? "" : status.optString("name"));
	}

	/**
	 * Places the signed-in user's order of dishes (type 3) or goods (type 1) from items of id and
	 * count, priced from the store (member or sale prices as the carts price them); goods need the
	 * stock, which the order takes.
	 */
	private static JSONObject place(StubServer.Call call, int typeId) throws JSONException {
		JSONObject user = call.user;
		if (user == null) {
			return Accounts.notLoggedIn();
		}
		JSONObject body = call.body;
		for (String field : new String[] { "name", "tel", "dormNo", "dormRoom" }) {
			if (body.optString(field).trim().isEmpty()) {
				return Accounts.refuse("301", "请填写完整的收货信息");
			}
		}
		JSONArray items = body.optJSONArray("items");
		if (items == null || items.length() == 0) {
			return Accounts.refuse("302", "请选择商品");
		}
		boolean member = user.optInt("memberFlag") == 1;
		JSONArray lines = new JSONArray();
		int amount = 0;
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				JSONObject row = call.store.find(typeId == 1 ? "goods" : "dishes", "id", item.optInt("id"));
				int count = item.optInt("count");
				if (row == null || count < 1) {
					return Accounts.refuse("302", "商品已下架");
				}
				if (typeId == 1 && row.optInt("stock") < count) {
					return Accounts.refuse("201", row.optString("name") + "库存不足");
				}
				if (pass == 0) {
					continue;
				}
				int price = typeId == 1
						? (member || "lm_sale".equals(row.optString("saleType")) ? row.optInt("salePrice") : row.optInt("price"))
						: (member ? row.optInt("memberPrice") : row.optInt("price"));
				if (typeId == 1) {
					row.put("stock", row.optInt("stock") - count);
				}
				row.put("saleQuantity", row.optInt("saleQuantity") + count);
				lines.put(new JSONObject().put("name", row.optString("name")).put("count", count).put("amount", price * count));
				amount += price * count;
			}
		}
		JSONObject type = null;
		for (JSONObject c : call.store.select("appCodes", c -> "ddlx".equals(c.optString("code")))) {
			type = c.optInt("id") == typeId ? c : type;
		}
		JSONObject order = new JSONObject().put("userId", user.optString("userId")).put("typeId", typeId)
				.put("typeName", type == null ? "" : type.optString("name")).put("amount", amount)
				.put("dateTime", Cards.now()).put("goodsItems", lines);
		for (String field : new String[] { "name", "tel", "school", "dormNo", "dormRoom", "desc" }) {
			order.put(field, body.optString(field));
		}
		state(call.store, order, UNPAID);
		call.store.insert("orders", order);
		return Store.ok("orderId", order.optString("id"), "tn", "tn" + order.optString("id"), "money", amount,
				"password_status", user.optString("payPassword").isEmpty() ? 0 : 1);
	}

	private static JSONObject orders(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		int typeId = call.body.optInt("typeId");
		int statusId = call.body.optInt("statusId");
		JSONArray rows = new JSONArray();
		String userId = call.user.optString("userId");
		for (JSONObject o : Store.page(call.store.select("orders", o -> o.optString("userId").equals(userId)
				&& (typeId == 0 || o.optInt("typeId") == typeId) && (statusId == 0 || o.optInt("statusId") == statusId)),
				call.body)) {
			rows.put(new JSONObject().put("orderId", o.optString("id")).put("typeId", o.optInt("typeId"))
					.put("typeName", o.optString("typeName")).put("statusId", o.optInt("statusId"))
					.put("statusName", o.optString("statusName")).put("amount", o.optInt("amount"))
					.put("dateTime", o.optString("dateTime")));
		}
		return Store.ok("orderFormItems", rows);
	}

	/** A canteen order's lines come as serviceItems, a shop order's as goodsItems. */
	private static JSONObject detail(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		JSONObject order = call.store.find("orders", "id", call.body.optString("orderId"));
		if (order == null || !order.optString("userId").equals(call.user.optString("userId"))) {
			return Store.error("104", "订单不存在");
		}
		JSONObject out = Store.ok(order.optInt("typeId") == 1 ? "goodsItems" : "serviceItems",
				order.getJSONArray("goodsItems"));
		for (String field : new String[] { "name", "tel", "school", "dormNo", "dormRoom", "desc" }) {
			out.put(field, order.optString(field));
		}
		return out;
	}
}
