/*
 * Stand-in for the backend's bath-card calls (not the real service): card query, card recharge
 * orders (paid from the wallet by Wallet's submitItemOrder, tradeType 2), lost-card reports and the
 * screens' text configs. Tables, seeded from seed/cards.json: cards (bath_card_id, card_name,
 * student_id, account_id, balance in fen), rechargeOrders (id, userId, studentNo, amout in fen,
 * paid, time), lossReports (the report as the list reads it, plus userId; statusItems newest
 * first) and textConfigs (location, text).
 */
package com.zalterix.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Cards {

	public static void register(StubServer s) {
		s.on("getBathCardMsg", call -> {
			String id = call.body.optString("bath_card_id");
			return Store.ok("bathCardMsgItems", Store.array(Store.page(call.store.select("cards",
					c -> !id.isEmpty() && (id.equals(c.optString("bath_card_id")) || id.equals(c.optString("student_id")))),
					call.body)));
		});
		s.on("getTextConfig", call -> {
			String location = call.body.optString("location").replace("$value$", "");
			JSONObject config = call.store.find("textConfigs", "location", location);
			return Store.ok("rechargeText", config == null ? "" : config.optString("text"));
		});
		s.on("rechargeCheck", call -> recharge(call, false));
		s.on("rechargeSubmit", call -> recharge(call, true));
		s.on("getRechargeList", Cards::rechargeList);
		s.on("getCardLossList", call -> call.user == null ? Accounts.notLoggedIn()
				: Store.ok("cardItems", view(mine(call, "lossReports"))));
		s.on("reportLossCard", Cards::reportLoss);
		s.on("cancelLossCard", Cards::cancelLoss);
		s.on("unfreezeLossCard", Cards::unfreeze);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	static String yuan(int fen) {
		return String.format("%d.%02d", fen / 100, fen % 100);
	}

	/** The signed-in user's rows of a table. */
	static List<JSONObject> mine(StubServer.Call call, String table) {
		String userId = call.user.optString("userId");
		return call.store.select(table, r -> r.optString("userId").equals(userId));
	}

	/** The rows as the app reads them: without their owner. */
	static JSONArray view(List<JSONObject> rows) throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject row : rows) {
			JSONObject copy = new JSONObject(row.toString());
			copy.remove("userId");
			out.put(copy);
		}
		return out;
	}

	/** rechargeCheck and rechargeSubmit: the student's card and an amount of 0.01 to 1000 yuan. */
	private static JSONObject recharge(StubServer.Call call, boolean submit) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		String studentId = call.body.optString("studentId");
		int amount = call.body.optInt("amout");
		if (call.store.find("cards", "student_id", studentId) == null) {
			return Accounts.refuse("201", "未找到该学号的洗浴卡");
		}
		if (amount < 1 || amount > 100000) {
			return Accounts.refuse("202", "请输入0.01到1000的金额");
		}
		if (!submit) {
			return Store.ok();
		}
		JSONObject order = call.store.insert("rechargeOrders", new JSONObject()
				.put("userId", call.user.optString("userId")).put("studentNo", studentId)
				.put("amout", amount).put("paid", false).put("time", now()));
		return Store.ok("orderId", order.optString("id"), "tn", "tn" + order.optString("id"),
				"recharge_amount", amount, "purse_remaining", call.user.optInt("yue"),
				"password_status", call.user.optString("payPassword").isEmpty() ? 0 : 1);
	}

	private static JSONObject rechargeList(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject order : Store.page(mine(call, "rechargeOrders"), call.body)) {
			rows.add(new JSONObject().put("id", order.optString("id")).put("type", 1)
					.put("studentNo", order.optString("studentNo")).put("amout", yuan(order.optInt("amout")))
					.put("time", order.optString("time"))
					.put("message", order.optBoolean("paid") ? "充值成功" : "待支付"));
		}
		return Store.ok("rechargeItems", Store.array(rows));
	}

	/** Pays a recharge order: the card's balance goes up by it. */
	static void paid(Store store, JSONObject order) throws JSONException {
		order.put("paid", true);
		JSONObject card = store.find("cards", "student_id", order.optString("studentNo"));
		if (card != null) {
			card.put("balance", card.optInt("balance") + order.optInt("amout"));
		}
	}

	private static JSONObject status(String status, int key, String message) throws JSONException {
		return new JSONObject().put("status", status).put("status_key", key).put("message", message)
				.put("time", now());
	}

	private static JSONObject reportLoss(StubServer.Call call) throws JSONException {
		JSONObject user = call.user;
		if (user == null) {
			return Accounts.notLoggedIn();
		}
		String stId = call.body.optString("stId");
		if (stId.isEmpty() || call.body.optString("imgurl").isEmpty()) {
			return Accounts.refuse("203", "请填写学号并上传照片");
		}
		JSONObject school = call.store.find("schools", "id", user.optInt("schoolId"));
		call.store.insert("lossReports", new JSONObject().put("userId", user.optString("userId"))
				.put("name", call.body.optString("name")).put("phone", user.optString("phone"))
				.put("school", school == null ? "" : school.optString("name")).put("stId", stId)
				.put("loss_stId", stId).put("dateTie", now()).put("imgurl", call.body.optString("imgurl"))
				.put("statusItems", new JSONArray().put(status("已提交", 1, "挂失申请已提交"))));
		return Store.ok();
	}

	private static JSONObject lossReport(StubServer.Call call) {
		String id = call.body.optString("lost_id");
		for (JSONObject report : mine(call, "lossReports")) {
			if (report.optString("id").equals(id)) {
				return report;
			}
		}
		return null;
	}

	/** Only a report still at its first state can be cancelled; it is removed. */
	private static JSONObject cancelLoss(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		JSONObject report = lossReport(call);
		if (report == null || report.getJSONArray("statusItems").length() != 1) {
			return Store.error("204", "该挂失不能取消");
		}
		call.store.table("lossReports").remove(report);
		return Store.ok();
	}

	/** A card frozen by a done report (state 3) is unfrozen (state 6). */
	private static JSONObject unfreeze(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		JSONObject report = lossReport(call);
		JSONArray states = report == null ? null : report.getJSONArray("statusItems");
		if (states == null || states.getJSONObject(0).optInt("status_key") != 3) {
			return Accounts.refuse("205", "该挂失不能解除");
		}
		JSONArray newer = new JSONArray().put(status("已解除挂失", 6, "洗浴卡已解除挂失"));
		for (int i = 0; i < states.length(); i++) {
			newer.put(states.get(i));
		}
		report.put("statusItems", newer);
		return Store.ok();
	}
}
