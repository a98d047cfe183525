/*
 * Parses a semicolon-separated list of time points and joins them into three strings of four
 * points each.
 */
package com.zalterix.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class TimeSlot implements Serializable {
	public String afternoonSlot = "";
	public String morningSlot = "";
	public String nightSlot = "";
	public String[] timePoints = null;

	public TimeSlot(JSONObject jsonobject) {
		// The key is spelled timePoit, and at least 12 pieces are needed or indexing throws. For
		// "a;b;c;d;e;f;g;h;i;j;k;l", morningSlot is "abcd", afternoonSlot is "efgh" and nightSlot
		// is "ijkl", joined without separators.
		this.timePoints = jsonobject.optString("timePoit").split(";");
		this.morningSlot = (new StringBuilder(String.valueOf(this.timePoints[0])))
				.append(this.timePoints[1]).append(this.timePoints[2]).append(this.timePoints[3])
				.toString();
		this.afternoonSlot = (new StringBuilder(String.valueOf(this.timePoints[4])))
				.append(this.timePoints[5]).append(this.timePoints[6]).append(this.timePoints[7])
				.toString();
		this.nightSlot = (new StringBuilder(String.valueOf(this.timePoints[8]))).append(this.timePoints[9])
				.append(this.timePoints[10]).append(this.timePoints[11]).toString();
	}
}
