/*
 * Stand-in server, campus information (not the real service): school info (dorm and teaching
 * buildings, campuses), terms and courses with their selections, free rooms, school buses, campus
 * map and notices. Tables, seeded from seed/campus.json: schools, terms, courses, selections,
 * rooms, buses, mapTypes, mapItems, notices.
 */
package com.zalterix.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class Campus {

	/** The four start times of the morning, afternoon and evening periods, ';'-separated. */
	static final String TIME_POINTS = "08:00;09:00;10:10;11:10;14:00;15:00;16:10;17:10;19:00;19:55;20:50;21:45";

	public static void register(StubServer s) {
		s.on("getSchoolInfo", Campus::schoolInfo);
		s.on("getClassSchoolTerm", call -> Store.ok("classScheduleItems",
				Store.array(call.store.select("terms", t -> t.optInt("schoolId") == school(call, 0).optInt("id")))));
		s.on("getClassScheduleList", Campus::courses);
		s.on("selectSchedule", call -> select(call, true));
		s.on("cancelSelectSchedule", call -> select(call, false));
		s.on("getIdleRoomList", Campus::idleRooms);
		s.on("getBusList", call -> Store.ok("busItems", Store.array(Store.page(call.store.table("buses"), call.body))));
		s.on("getMapTypeList", call -> Store.ok("mapTypeItems", Store.array(call.store.table("mapTypes"))));
		s.on("getSchoolMapList", call -> {
			int schoolId = school(call, call.body.optInt("schoolId")).optInt("id");
			return Store.ok("items", Store.array(call.store.select("mapItems", m -> m.optInt("schoolId") == schoolId)));
		});
		s.on("getNoticeList", call -> Store.ok("noticeItems", Store.array(Store.page(call.store.table("notices"), call.body))));
	}

	/**
	 * The school asked for by id; an unknown id (0 when logged out) falls back to the user's school,
	 * then to the first one.
	 */
	static JSONObject school(StubServer.Call call, int id) {
		JSONObject school = call.store.find("schools", "id", id);
		if (school == null && call.user != null) {
			school = call.store.find("schools", "id", call.user.optInt("schoolId"));
		}
		if (school == null && !call.store.table("schools").isEmpty()) {
			school = call.store.table("schools").get(0);
		}
		return school == null ? new JSONObject() : school;
	}

	/**
	 * type 3: the school's campuses (districtItems); otherwise the school with its dorm buildings
	 * (dormitoryItems) and teaching buildings (teachItems, each with its room count). A school
	 * without teaching buildings carries the not-open refusal the free-room screen shows.
	 */
	static JSONObject schoolInfo(StubServer.Call call) throws JSONException {
		JSONObject school = school(call, call.body.optInt("id"));
		if (call.body.optInt("type") == 3) {
			return Store.ok("districtItems", school.optJSONArray("districtItems"));
		}
		JSONArray teach = new JSONArray();
		for (JSONObject b : call.store.select("buildings", b -> b.optInt("schoolId") == school.optInt("id"))) {
			int buildingId = b.optInt("tId");
			int rooms = call.store.select("rooms", r -> r.optInt("buildingId") == buildingId).size();
			teach.put(new JSONObject().put("tId", buildingId).put("tName", b.optString("tName")).put("num", rooms));
		}
		JSONObject answer = Store.ok("id", school.optInt("id"), "name", school.optString("name"), "rechargeFlag",
				school.optInt("rechargeFlag"), "dormitoryItems", school.optJSONArray("dormitoryItems"), "teachItems",
				teach);
		if (teach.length() == 0) {
			answer.put("errorCode", "2").put("errorMsg", "暂未开通，敬请期待");
		}
		return answer;
	}

	/**
	 * type 2: the courses of the term (gradeId) taught in the week, for the timetable; type 1: the
	 * term's courses, narrowed to a grid cell (1-based section and dayWeek, and week) and to a name
	 * part when given. selectNum counts the course's selections, selectStatus is 1 when the caller
	 * selected it.
	 */
	static JSONObject courses(StubServer.Call call) throws JSONException {
		JSONObject b = call.body;
		String name = b.optString("name");
		JSONArray out = new JSONArray();
		for (JSONObject c : call.store.table("courses")) {
			if ((b.has("gradeId") && c.optInt("gradeId") != b.optInt("gradeId"))
					|| (b.has("week") && !bit(c.optString("weeks"), b.optInt("week")))
					|| (b.has("section") && !bit(c.optString("section"), b.optInt("section")))
					|| (b.has("dayWeek") && !bit(c.optString("dayWeek"), b.optInt("dayWeek")))
					|| (!name.isEmpty() && !c.optString("name").contains(name))) {
				continue;
			}
			int id = c.optInt("id");
			JSONObject item = new JSONObject(c.toString());
			item.put("selectNum", call.store.select("selections", x -> x.optInt("courseId") == id).size());
			item.put("selectStatus", selection(call, id) == null ? 0 : 1);
			out.put(item);
		}
		return Store.ok("classScheduleItems", out);
	}

	/** Whether the 1-based position of a '0'/'1' mask is set. */
	static boolean bit(String mask, int position) {
		return position >= 1 && position <= mask.length() && mask.charAt(position - 1) == '1';
	}

	static JSONObject selection(StubServer.Call call, int courseId) {
		if (call.user == null) {
			return null;
		}
		for (JSONObject x : call.store.table("selections")) {
			if (x.optInt("courseId") == courseId && x.optString("userId").equals(call.user.optString("userId"))) {
				return x;
			}
		}
		return null;
	}

	/** Adds or removes the caller's selection of course {id}. */
	static JSONObject select(StubServer.Call call, boolean add) throws JSONException {
		if (call.user == null) {
			return Store.error("100", "请先登录");
		}
		int id = call.body.optInt("id");
		if (call.store.find("courses", "id", id) == null) {
			return Store.error("1", "课程不存在");
		}
		JSONObject current = selection(call, id);
		if (add && current == null) {
			call.store.insert("selections", new JSONObject().put("courseId", id).put("userId",
					call.user.optString("userId")));
		} else if (!add && current != null) {
			call.store.table("selections").remove(current);
		}
		return Store.ok();
	}

	/**
	 * The rooms of building {buildingId} on {date} (yyyyMMdd): each room's twelve period states
	 * ('0' free) for that weekday, from its weekStatus (Monday first).
	 */
	static JSONObject idleRooms(StubServer.Call call) throws JSONException {
		Calendar day = Calendar.getInstance();
		try {
			day.setTime(new SimpleDateFormat("yyyyMMdd").parse(call.body.optString("date")));
		} catch (ParseException e) {
			return Store.error("1", "日期有误");
		}
		int weekday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		int buildingId = call.body.optInt("buildingId");
		List<JSONObject> rooms = call.store.select("rooms", r -> r.optInt("buildingId") == buildingId);
		JSONArray items = new JSONArray();
		for (JSONObject r : rooms) {
			items.put(new JSONObject().put("name", r.optString("name")).put("status",
					r.getJSONArray("weekStatus").getString(weekday)));
		}
		return Store.ok("timePoit", TIME_POINTS, "items", items);
	}
}
