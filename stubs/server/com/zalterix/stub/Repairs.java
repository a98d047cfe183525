/*
 * Stand-in server, dorm repairs and bike rental (not the real service). Tables, seeded from
 * seed/repairs.json: repairTypes, repairs (per userId, statusItems newest first), bikes (each
 * with the verification code its lock shows), rentAddresses, rentals (per userId; status "1"
 * renting, "2" returned). Refusals the screens show as their message come as code "0" with
 * errorCode and errorMsg; other refusals as Store.error.
 */
package com.zalterix.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Repairs {

	public static void register(StubServer s) {
		s.on("getRepairTypeList", call -> Store.ok("repairTypeItems", Store.array(call.store.table("repairTypes"))));
		s.on("getRepairList", call -> call.user == null ? notLoggedIn()
				: Store.ok("repairItems", shown(Store.page(mine(call, "repairs"), call.body))));
		s.on("repairSubmit", Repairs::submit);
		s.on("repairStarSubmit", Repairs::rate);
		s.on("repairCancel", Repairs::cancel);
		s.on("getBicycleRentAddress", call -> Store.ok("rentAddress", Store.array(call.store.table("rentAddresses"))));
		s.on("getBicycleRentOrder", call -> call.user == null ? notLoggedIn()
				: Store.ok("bicycleRentOrderItems", shown(Store.page(mine(call, "rentals"), call.body))));
		s.on("rentInPre", call -> call.user == null ? notLoggedIn()
				: renting(call) != null ? refuse("5", "您还有未归还的车辆，请先还车") : Store.ok());
		s.on("rentBicycle", Repairs::rent);
		s.on("rentBicycleOrder", Repairs::rental);
		s.on("returnBicycle", Repairs::giveBack);
	}

	static JSONObject notLoggedIn() {
		return Store.error("100", "请先登录");
	}

	/** A refusal the screen shows: code "0" with errorCode and errorMsg. */
	static JSONObject refuse(String errorCode, String msg) throws JSONException {
		return Store.ok("errorCode", errorCode, "errorMsg", msg);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	static List<JSONObject> mine(StubServer.Call call, String table) {
		String userId = call.user.optString("userId");
		return call.store.select(table, r -> r.optString("userId").equals(userId));
	}

	/** Copies of the rows without the fields kept for the stand-in only (owner, repair type). */
	static JSONArray shown(List<JSONObject> rows) throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject r : rows) {
			JSONObject copy = new JSONObject(r.toString());
			copy.remove("userId");
			copy.remove("typeId");
			out.put(copy);
		}
		return out;
	}

	/** The caller's row {id} of the table, or null. */
	static JSONObject own(StubServer.Call call, String table, String id) {
		JSONObject row = call.store.find(table, "id", id);
		return row != null && call.user != null && row.optString("userId").equals(call.user.optString("userId"))
				? row : null;
	}

	static JSONObject submit(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return notLoggedIn();
		}
		JSONObject b = call.body;
		if (b.optString("name").isEmpty() || b.optString("phone").isEmpty() || b.optString("content").isEmpty()
				|| call.store.find("repairTypes", "id", b.optString("typeId")) == null) {
			return Store.error("1", "报修信息不完整");
		}
		String addr = b.optString("addr");
		if (addr.isEmpty()) {
			addr = b.optString("dormitoryAddr") + b.optString("roomAddr");
		}
		JSONArray status = new JSONArray().put(new JSONObject().put("status", "待处理").put("status_key", 1)
				.put("message", "报修已提交，等待处理").put("time", now()));
		JSONObject repair = new JSONObject().put("userId", call.user.optString("userId")).put("name", b.optString("name"))
				.put("phone", b.optString("phone")).put("addr", addr).put("content", b.optString("content"))
				.put("typeId", b.optString("typeId")).put("star", "0").put("imgs", b.optString("imgs"))
				.put("statusItems", status);
		call.store.insert("repairs", repair);
		return Store.ok();
	}

	/** Rates a finished repair (three status records) with 1 to 5 stars. */
	static JSONObject rate(StubServer.Call call) throws JSONException {
		JSONObject repair = own(call, "repairs", call.body.optString("id"));
		int star = call.body.optInt("star");
		if (repair == null) {
			return Store.error("1", "报修单不存在");
		}
		if (repair.getJSONArray("statusItems").length() < 3 || star < 1 || star > 5) {
			return Store.error("2", "该报修单暂不能评价");
		}
		repair.put("star", String.valueOf(star));
		return Store.ok();
	}

	/** Cancels a repair nobody has taken yet (one status record): it leaves the list. */
	static JSONObject cancel(StubServer.Call call) throws JSONException {
		JSONObject repair = own(call, "repairs", call.body.optString("id"));
		if (repair == null) {
			return Store.error("1", "报修单不存在");
		}
		if (repair.getJSONArray("statusItems").length() > 1) {
			return Store.error("3", "报修单已在处理，不能取消");
		}
		call.store.table("repairs").remove(repair);
		return Store.ok();
	}

	static JSONObject renting(StubServer.Call call) {
		for (JSONObject r : mine(call, "rentals")) {
			if ("1".equals(r.optString("status"))) {
				return r;
			}
		}
		return null;
	}

	static String addressName(StubServer.Call call, String id) {
		JSONObject address = call.store.find("rentAddresses", "id", id);
		return address == null ? null : address.optString("name");
	}

	static JSONObject rent(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return notLoggedIn();
		}
		JSONObject b = call.body;
		JSONObject bike = call.store.find("bikes", "bicycle_num", b.optString("bicycle_num"));
		String start = addressName(call, b.optString("starting_addr"));
		if (bike == null) {
			return refuse("3", "车辆编号不存在");
		}
		if (bike.optBoolean("rented")) {
			return refuse("4", "该车辆已被租用");
		}
		if (renting(call) != null) {
			return refuse("5", "您还有未归还的车辆，请先还车");
		}
		if (start == null) {
			return refuse("6", "租车地点有误");
		}
		String time = now();
		JSONObject rental = new JSONObject().put("userId", call.user.optString("userId")).put("status", "1")
				.put("bicycle_num", bike.optString("bicycle_num")).put("starting_addr", start)
				.put("starting_time", time).put("time", time).put("name", b.optString("name"))
				.put("phone", b.optString("phone")).put("student_id", b.optString("student_id"))
				.put("school_id", b.optString("school_id"));
		bike.put("rented", true);
		call.store.insert("rentals", rental);
		return Store.ok();
	}

	/** One rental of the caller, its fields at the top level. */
	static JSONObject rental(StubServer.Call call) throws JSONException {
		JSONObject rental = own(call, "rentals", call.body.optString("rent_order_id"));
		if (rental == null) {
			return Store.error("1", "租车记录不存在");
		}
		return shown(Collections.singletonList(rental)).getJSONObject(0).put("code", "0");
	}

	/** Returns the bike of a renting rental, given the code its lock shows and an end address. */
	static JSONObject giveBack(StubServer.Call call) throws JSONException {
		JSONObject rental = own(call, "rentals", call.body.optString("rent_order_id"));
		if (rental == null || !"1".equals(rental.optString("status"))) {
			return refuse("1", "没有该车辆的租车记录");
		}
		JSONObject bike = call.store.find("bikes", "bicycle_num", rental.optString("bicycle_num"));
		String end = addressName(call, call.body.optString("ending_addr"));
		if (bike == null || !bike.optString("verification_code").equals(call.body.optString("verification_code"))) {
			return refuse("7", "校验码错误");
		}
		if (end == null) {
			return refuse("6", "还车地点有误");
		}
		rental.put("status", "2").put("ending_addr", end).put("ending_time", now());
		bike.put("rented", false);
		return Store.ok();
	}
}
