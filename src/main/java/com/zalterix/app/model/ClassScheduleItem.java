/*
 * Holds one course entry of a class schedule, filled from a JSON object with camelCase keys. Each
 * string field is empty and each int is 0 when its key is absent. section, dayWeek and weeks are
 * kept as raw strings, so any code placing the course in a grid has to parse them into numbers
 * itself.
 */
package com.zalterix.app.model;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class ClassScheduleItem implements Serializable
{

	public String name = "";
	public String teacher = "";
	public String addr = "";
	public String section = "";
	public String  dayWeek = "";
	public String weeks = "";
	public String color = "";
	public String weekDes = "";
	public int id;

	public int gradeId;
	public int selectNum;
	public int selectStatus;
	public int schoolId;
	public ClassScheduleItem(JSONObject obj) {
		// Logs the whole incoming object at debug level before any field is read, so a null obj
		// already fails here with a NullPointerException.
		Log.d("ClassScheduleItem", "obj = " + obj.toString());

		this.id = obj.optInt("id");
		this.name = obj.optString("name");
		this.teacher = obj.optString("teacher");
		this.addr = obj.optString("addr");
		this.section = obj.optString("section");
		this.dayWeek = obj.optString("dayWeek");
		this.weeks = obj.optString("weeks");
		this.color = obj.optString("color");
		this.weekDes = obj.optString("weekDes");
		this.gradeId = obj.optInt("gradeId");
		this.selectNum = obj.optInt("selectNum");
		this.selectStatus = obj.optInt("selectStatus");
		this.schoolId = obj.optInt("schoolId");
	}
}
