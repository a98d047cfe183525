package com.zalterix.app.adapter;

import android.widget.TextView;

/**
 * View holder for ScheduleAdapter rows, with seven text views.
 */
class TextHolder {
	final ScheduleAdapter owner;
	TextView textView1;
	TextView textView2;
	TextView textView3;
	TextView textView4;
	TextView textView5;
	TextView textView6;
	TextView textView7;

	TextHolder(ScheduleAdapter owner) {
		this.owner = owner;
	}
}
