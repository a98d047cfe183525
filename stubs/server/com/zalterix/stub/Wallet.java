/*
 * Stand-in for the backend's wallet calls (not the real service): paying orders from the wallet
 * (the balance "yue" in fen on the user row of table users), the pay password, wallet top-ups and
 * the wallet bill. A top-up is credited only when the app reports it paid (queryWalletRecharge
 * type 1), which the billing stand-ins do not do on their own. Tables, seeded from
 * seed/wallet.json: walletOrders (the top-ups: id, userId, amount, state) and bills (userId, type
 * 2 in / 3 out, type_name, amount, time, order_id).
 */
package com.zalterix.stub;

import org.json.JSONException;
import org.json.JSONObject;

public class Wallet {

	public static void register(StubServer s) {
		s.on("submitItemOrder", Wallet::pay);
		s.on("setPayPwd", Wallet::setPayPassword);
		s.on("updatePayPassword", Wallet::updatePayPassword);
		s.on("resetPayPasswd", Wallet::resetPayPassword);
		s.on("checkWalletRechargeNew", Wallet::topUp);
		s.on("queryWalletRecharge", Wallet::topUpResult);
		s.on("getWalletHis", call -> {
			if (call.user == null) {
				return Accounts.notLoggedIn();
			}
			int type = call.body.optInt("type");
			return Store.ok("orderHisItems", Cards.view(Store.page(
					call.store.select("bills", b -> b.optString("userId").equals(call.user.optString("userId"))
							&& b.optInt("type") == type), call.body)));
		});
		s.on("refundGoodsOrder", Wallet::refund);
	}

	static void bill(StubServer.Call call, int type, String typeName, int amount, String orderId)
			throws JSONException {
		call.store.insert("bills", new JSONObject().put("userId", call.user.optString("userId")).put("type", type)
				.put("type_name", typeName).put("amount", amount).put("time", Cards.now()).put("order_id", orderId));
	}

	/**
	 * Pays an order from the wallet with the pay password: tradeType 2 a bath-card recharge order,
	 * 1 a shop order, 3 a canteen order. The order's own amount is taken.
	 */
	private static JSONObject pay(StubServer.Call call) throws JSONException {
		JSONObject user = call.user;
		if (user == null) {
			return Accounts.notLoggedIn();
		}
		String orderId = call.body.optString("orderId");
		boolean recharge = "2".equals(call.body.optString("tradeType"));
		JSONObject order = call.store.find(recharge ? "rechargeOrders" : "orders", "id", orderId);
		if (order == null || !order.optString("userId").equals(user.optString("userId"))) {
			return Accounts.refuse("104", "订单不存在");
		}
		int amount = order.optInt(recharge ? "amout" : "amount");
		if (recharge ? order.optBoolean("paid") : order.optInt("statusId") != Shop.UNPAID) {
			return Accounts.refuse("105", "订单已支付");
		}
		if (user.optString("payPassword").isEmpty()
				|| !user.optString("payPassword").equalsIgnoreCase(call.body.optString("payPassword"))) {
			return Accounts.refuse("101", "支付密码错误");
		}
		if (user.optInt("yue") < amount) {
			return Accounts.refuse("103", "钱包余额不足");
		}
		user.put("yue", user.optInt("yue") - amount);
		if (recharge) {
			Cards.paid(call.store, order);
		} else {
			Shop.state(call.store, order, Shop.PAID);
		}
		bill(call, 3, recharge ? "洗浴卡充值" : order.optString("typeName"), amount, orderId);
		return Store.ok("yue", user.optInt("yue"));
	}

	private static JSONObject setPayPassword(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		if (!call.user.optString("payPassword").isEmpty()) {
			return Accounts.refuse("106", "已设置支付密码");
		}
		call.user.put("payPassword", call.body.optString("payPwd"));
		return Store.ok();
	}

	private static JSONObject updatePayPassword(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		String newPassword = call.body.optString("newPassword1");
		if (!newPassword.equalsIgnoreCase(call.body.optString("newPassword2"))) {
			return Accounts.refuse("102", "两次密码不一致");
		}
		if (!call.user.optString("payPassword").equalsIgnoreCase(call.body.optString("oldPassword"))) {
			return Accounts.refuse("101", "旧密码错误");
		}
		call.user.put("payPassword", newPassword);
		return Store.ok();
	}

	/** With the code sent to the user's phone (getRandomCode type 2). */
	private static JSONObject resetPayPassword(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.refuse("103", "用户不存在");
		}
		if (!Accounts.takeCode(call.store, call.user.optString("phone"), 2, call.body.optString("randomCode"))) {
			return Accounts.refuse("100", "验证码错误");
		}
		call.user.put("payPassword", call.body.optString("passwd"));
		return Store.ok();
	}

	private static JSONObject topUp(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		int amount = call.body.optInt("amount");
		if (amount <= 0) {
			return Accounts.refuse("202", "请选择充值金额");
		}
		JSONObject order = call.store.insert("walletOrders", new JSONObject()
				.put("userId", call.user.optString("userId")).put("amount", amount).put("state", "unpaid"));
		return Store.ok("orderId", order.optString("id"), "tn", "tn" + order.optString("id"), "money", amount);
	}

	/** The app's report of a top-up's payment: only type 1 (paid) credits the wallet, once. */
	private static JSONObject topUpResult(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		JSONObject order = call.store.find("walletOrders", "id", call.body.optString("orderId"));
		if (order == null || !order.optString("userId").equals(call.user.optString("userId"))) {
			return Accounts.refuse("104", "订单不存在");
		}
		if (call.body.optInt("type") != 1) {
			order.put("state", "unpaid");
			return Accounts.refuse("107", "充值未完成：" + call.body.optString("desc"));
		}
		if (!"paid".equals(order.optString("state"))) {
			order.put("state", "paid");
			call.user.put("yue", call.user.optInt("yue") + order.optInt("amount"));
			bill(call, 2, "钱包充值", order.optInt("amount"), order.optString("id"));
		}
		return Store.ok();
	}

	/** A refund request marks the user's order; the money moves when the request is granted. */
	private static JSONObject refund(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		JSONObject order = call.store.find("orders", "id", call.body.optString("orderId"));
		if (order == null || !order.optString("userId").equals(call.user.optString("userId"))
				|| order.optInt("statusId") != Shop.PAID) {
			return Store.error("104", "该订单不能退款");
		}
		Shop.state(call.store, order, Shop.REFUND);
		order.put("refundReason", call.body.optString("content"));
		return Store.ok();
	}
}
