/*
 * Stand-in server, home page (not the real service): banners, unread counts, the bath gate,
 * start-up adverts, the adverts of the card, repair and shop screens (advices, by code), banner page views and the daily sign-in. Tables, seeded from seed/home.json:
 * banners (schoolId 0 = every school; pv counts the page views), adverts, functions (per school
 * and function code: status "1" open, else msg says why), and, filled by signIn, signIns (userId,
 * day). The unread counts come from the community's posts and comments, the campus notices, the
 * lifeNews table (empty unless a test fills it) and the user's integral (sign-in points).
 */
package com.zalterix.stub;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Home {

	public static void register(StubServer s) {
		s.on("getBannerList", Home::banners);
		s.on("getNewMsgNotice", Home::newMsg);
		s.on("functionUsedFlag", Home::functionUsed);
		s.on("getStartAdviceList", call -> Store.ok("startAdviceItems", Store.array(
				call.store.select("adverts", a -> forSchool(call, a)))));
		s.on("getAdviceList", call -> Store.ok("adviceItems", Store.array(call.store.select("advices",
				a -> a.optString("code").equals(call.body.optString("code")) && forSchool(call, a)))));
		s.on("advicePv", Home::advicePv);
		s.on("signInPre", Home::signInPre);
		s.on("signIn", Home::signIn);
	}

	static int schoolId(StubServer.Call call) {
		if (call.body.has("schoolId")) {
			return call.body.optInt("schoolId");
		}
		return call.user == null ? 0 : call.user.optInt("schoolId");
	}

	static boolean forSchool(StubServer.Call call, JSONObject row) {
		return row.optInt("schoolId") == 0 || row.optInt("schoolId") == schoolId(call);
	}

	static JSONObject banners(StubServer.Call call) throws JSONException {
		return Store.ok("schoolItems", Store.array(call.store.select("banners", b -> forSchool(call, b))));
	}

	static JSONObject newMsg(StubServer.Call call) throws JSONException {
		if ("personPage".equals(call.body.optString("area"))) {
			String userId = call.user == null ? "-" : call.user.optString("userId");
			int comments = 0;
			for (JSONObject post : call.store.select("posts", p -> p.optString("userId").equals(userId))) {
				String id = post.optString("id");
				comments += call.store.select("comments", c -> c.optString("postId").equals(id)
						&& !c.optString("userId").equals(userId)).size();
			}
			return Store.ok("myPostCommentFlag", comments);
		}
		return Store.ok("postFlag1", call.store.select("posts", p -> p.optString("type").equals("1")).size(),
				"postFlag2", call.store.select("posts", p -> p.optString("type").equals("2")).size(),
				"noticeFlag", call.store.table("notices").size(),
				"eShengHuoFlag", call.store.table("lifeNews").size(),
				"myIntegral", call.user == null ? 0 : call.user.optInt("integral"));
	}

	static JSONObject functionUsed(StubServer.Call call) throws JSONException {
		String code = call.body.optString("function_code");
		for (JSONObject f : call.store.select("functions", f -> f.optString("code").equals(code))) {
			if (forSchool(call, f)) {
				return Store.ok("status", f.optString("status"), "msg", f.optString("msg"));
			}
		}
		return Store.ok("status", "0", "msg", "暂未开通");
	}

	/** location "rollPg_advicePv$value$<banner id>": counts one view of that banner. */
	static JSONObject advicePv(StubServer.Call call) throws JSONException {
		String location = call.body.optString("location");
		JSONObject banner = call.store.find("banners", "id", location.substring(location.lastIndexOf('$') + 1));
		if (banner == null) {
			return Store.error("1", "no such banner");
		}
		banner.put("pv", banner.optInt("pv") + 1);
		return Store.ok();
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static boolean signedToday(StubServer.Call call) {
		String userId = call.user.optString("userId");
		String day = today();
		return !call.store.select("signIns", x -> x.optString("userId").equals(userId)
				&& x.optString("day").equals(day)).isEmpty();
	}

	static JSONObject signInPre(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		return Store.ok("signInFlag", signedToday(call) ? "1" : "0", "completePersonalDetails",
				call.user.optString("studentId").isEmpty() ? "1" : "0");
	}

	/** Signs the user in for today: 5 points, once a day. */
	static JSONObject signIn(StubServer.Call call) throws JSONException {
		if (call.user == null) {
			return Accounts.notLoggedIn();
		}
		if (signedToday(call)) {
			return Accounts.refuse("106", "今天已经签到过了");
		}
		call.store.insert("signIns", new JSONObject().put("userId", call.user.optString("userId")).put("day", today()));
		call.user.put("integral", call.user.optInt("integral") + 5);
		return Store.ok();
	}
}
