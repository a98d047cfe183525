/*
 * Stand-in server, accounts (not the real service): login, register, SMS codes, passwords,
 * profile, logout, wallet balance, feedback and the version check. Tables, seeded from
 * seed/accounts.json: users (the user info the app keeps, plus userName, password as upper-case
 * MD5 hex, pin, payPassword, yue in fen, integral), versions (newest first; its apk is served under
 * /files/), and, filled by the calls, codes (the SMS codes sent: phone, type, code) and feedback.
 * Refusals the screens read by errorCode come as code "0" with errorCode and errorMsg; the login
 * refusals and a missing session as Store.error.
 */
package com.zalterix.stub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Accounts {

	/** The user info fields the profile screen may change (each sent with "<field>Tag" or "<field>Flag" "1"). */
	static final List<String> PROFILE = Arrays.asList("nickname", "realname", "studentId", "roomAddr",
			"roomAddrNo", "qq", "weixin", "gender", "avatar");

	private static final Random RANDOM = new Random();

	public static void register(StubServer s) {
		for (JSONObject v : s.store.table("versions")) {
			s.store.files.computeIfAbsent(v.optString("file"), f -> apk(v.optInt("apkSize")));
		}
		s.on("login", Accounts::login);
		s.on("logout", call -> {
			call.logout();
			return Store.ok();
		});
		s.on("getSchoolList", Accounts::schools);
		s.on("getUserAgreement", call -> Store.ok("content", call.store.table("agreements").isEmpty() ? ""
				: call.store.table("agreements").get(0).optString("content")));
		s.on("getRandomCode", Accounts::randomCode);
		s.on("register", Accounts::registerUser);
		s.on("findPasswd", Accounts::findPassword);
		s.on("updateUserInfo", Accounts::updateUser);
		s.on("getYue", call -> call.user == null ? notLoggedIn() : Store.ok("yue", call.user.optInt("yue")));
		s.on("feedbackSubmit", Accounts::feedback);
		s.on("checkVersion", Accounts::version);
	}

	static JSONObject notLoggedIn() {
		return Store.error("2", "请先登录");
	}

	/** A refusal the screens show by its errorCode. */
	static JSONObject refuse(String errorCode, String msg) throws JSONException {
		return Store.ok("errorCode", errorCode, "errorMsg", msg);
	}

	static JSONObject user(Store store, String name) {
		JSONObject user = store.find("users", "userName", name);
		return user != null ? user : store.find("users", "phone", name);
	}

	/** The user info the app keeps after login: the row without its secrets, with its school's name. */
	static JSONObject info(Store store, JSONObject user) throws JSONException {
		JSONObject info = new JSONObject(user.toString());
		info.remove("password");
		info.remove("payPassword");
		JSONObject school = store.find("schools", "id", user.optInt("schoolId"));
		if (school != null) {
			info.put("schoolName", school.optString("name"));
		}
		return info;
	}

	static JSONObject login(StubServer.Call call) throws JSONException {
		JSONObject user = user(call.store, call.body.optString("userName"));
		if (user == null) {
			return Store.error("103", "用户不存在");
		}
		if (!user.optString("password").equalsIgnoreCase(call.body.optString("password"))) {
			return Store.error("104", "密码错误");
		}
		call.login(user);
		return Store.ok("userInfo", info(call.store, user));
	}

	static JSONObject schools(StubServer.Call call) throws JSONException {
		org.json.JSONArray items = new org.json.JSONArray();
		for (JSONObject school : call.store.table("schools")) {
			items.put(new JSONObject().put("id", school.optInt("id")).put("name", school.optString("name"))
					.put("rechargeFlag", school.optInt("rechargeFlag")));
		}
		return Store.ok("schoolItems", items);
	}

	static boolean validPhone(String phone) {
		return phone.matches("1\\d{10}");
	}

	/** Sends (keeps) a 6-digit code: type 1 register, 2 reset password, 3 change phone. */
	static JSONObject randomCode(StubServer.Call call) throws JSONException {
		String phone = call.body.optString("phone");
		int type = call.body.optInt("type");
		if (!validPhone(phone)) {
			return refuse("101", "手机号格式不正确");
		}
		boolean known = user(call.store, phone) != null;
		if ((type == 1 || type == 3) && known) {
			return refuse("102", "该手机号已注册");
		}
		if (type == 2 && !known) {
			return refuse("103", "用户不存在");
		}
		call.store.table("codes").removeIf(c -> c.optString("phone").equals(phone) && c.optInt("type") == type);
		call.store.insert("codes", new JSONObject().put("phone", phone).put("type", type)
				.put("code", String.format("%06d", RANDOM.nextInt(1000000))));
		return Store.ok();
	}

	/** Uses up the code sent to the phone for the type; false when it does not match. */
	static boolean takeCode(Store store, String phone, int type, String code) {
		return store.table("codes").removeIf(c -> c.optString("phone").equals(phone) && c.optInt("type") == type
				&& c.optString("code").equals(code));
	}

	static JSONObject registerUser(StubServer.Call call) throws JSONException {
		String phone = call.body.optString("phone");
		if (!validPhone(phone)) {
			return refuse("101", "手机号格式不正确");
		}
		if (user(call.store, phone) != null) {
			return refuse("102", "该手机号已注册");
		}
		if (!takeCode(call.store, phone, 1, call.body.optString("randomCode"))) {
			return refuse("100", "验证码不正确");
		}
		long id = call.store.newId();
		call.store.insert("users", new JSONObject().put("id", id).put("userId", String.valueOf(id))
				.put("userName", phone).put("phone", phone).put("pin", call.body.optString("pin", phone))
				.put("password", call.body.optString("passwd")).put("payPassword", "").put("yue", 0)
				.put("integral", 0).put("schoolId", call.body.optInt("schoolId")).put("nickname", "")
				.put("memberFlag", 0));
		return Store.ok("errorCode", "");
	}

	static JSONObject findPassword(StubServer.Call call) throws JSONException {
		String pin = call.body.optString("pin");
		JSONObject user = user(call.store, pin);
		if (user == null) {
			return refuse("103", "用户不存在");
		}
		if (!takeCode(call.store, user.optString("phone"), 2, call.body.optString("randomCode"))) {
			return refuse("100", "验证码错误");
		}
		user.put("password", call.body.optString("passwd"));
		return Store.ok("errorCode", "");
	}

	static boolean flagged(JSONObject body, String field) {
		return "1".equals(body.optString(field + "Tag")) || "1".equals(body.optString(field + "Flag"));
	}

	/** Changes the signed-in user: password, phone (with its code), and the flagged profile fields. */
	static JSONObject updateUser(StubServer.Call call) throws JSONException {
		JSONObject user = call.user;
		if (user == null) {
			return notLoggedIn();
		}
		JSONObject body = call.body;
		if (flagged(body, "password")) {
			if (!user.optString("password").equalsIgnoreCase(body.optString("oldPassword"))) {
				return refuse("104", "旧密码错误");
			}
			user.put("password", body.optString("newPassword"));
		}
		if (flagged(body, "phone")) {
			String phone = body.optString("phone");
			JSONObject other = user(call.store, phone);
			if (other != null && other != user) {
				return refuse("102", "该手机号已注册");
			}
			if (!takeCode(call.store, phone, 3, body.optString("randomCode"))) {
				return refuse("100", "验证码错误");
			}
			user.put("phone", phone).put("userName", phone);
		}
		for (String field : PROFILE) {
			if (flagged(body, field) && body.has(field)) {
				user.put(field, body.get(field));
			}
		}
		return Store.ok("errorCode", "");
	}

	static JSONObject feedback(StubServer.Call call) throws JSONException {
		String content = call.body.optString("content").trim();
		if (content.isEmpty()) {
			return Store.error("1", "反馈内容不能为空");
		}
		call.store.insert("feedback", new JSONObject().put("content", content)
				.put("userId", call.user == null ? "" : call.user.optString("userId")));
		return Store.ok();
	}

	/** The newest version; its url points at this server's /files/. */
	static JSONObject version(StubServer.Call call) throws JSONException {
		if (call.store.table("versions").isEmpty()) {
			return Store.ok("versionNum", call.body.optString("versionName"));
		}
		JSONObject v = call.store.table("versions").get(0);
		String url = "http://" + System.getProperty("server.host", "127.0.0.1") + ":"
				+ System.getProperty("server.port") + "/files/" + v.optString("file");
		return Store.ok("versionNum", v.optString("versionNum"), "url", url, "description",
				v.optString("description"), "upgradeState", v.optInt("upgradeState", 2), "apkSize",
				call.store.files.containsKey(v.optString("file")) ? call.store.files.get(v.optString("file")).length : -1);
	}

	/** The stand-in's apk: a zip header followed by filler, of the given size. */
	static byte[] apk(int size) {
		byte[] data = new byte[Math.max(size, 4)];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (i * 31);
		}
		data[0] = 'P';
		data[1] = 'K';
		data[2] = 3;
		data[3] = 4;
		return data;
	}
}
