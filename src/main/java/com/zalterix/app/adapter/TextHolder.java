/*
 * Row holder for ScheduleAdapter that keeps seven text views of a row, including the select
 * button, found once per inflated row.
 */
package com.zalterix.app.adapter;

import android.widget.TextView;

class TextHolder {
	final ScheduleAdapter owner;
	TextView titleView;
	TextView teacherView;
	TextView addrView;
	TextView timeView;
	TextView weeksView;
	TextView selectCountView;
	TextView selectButton;

	TextHolder(ScheduleAdapter owner) {
		this.owner = owner;
	}
}
