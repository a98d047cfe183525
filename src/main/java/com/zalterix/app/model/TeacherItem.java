/*
 * Holds a teacher entry parsed from JSON under the keys tId, tName and num; missing ints become 0.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class TeacherItem implements Serializable {
	public int count;
	public int teacherId;
	public String teacherName;

	public TeacherItem(JSONObject jsonobject) {
		this.teacherId = jsonobject.optInt("tId");
		this.teacherName = jsonobject.optString("tName");
		this.count = jsonobject.optInt("num");
	}
}
