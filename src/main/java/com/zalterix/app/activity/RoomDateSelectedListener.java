/*
 * Turns the gallery's selected date label into a yyyyMMdd string, stores it in the activity's date
 * field and loads free rooms for that day.
 */
package com.zalterix.app.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

class RoomDateSelectedListener implements AdapterView.OnItemSelectedListener {

	final SchoolRoomStatusActivity activity;

	RoomDateSelectedListener(SchoolRoomStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Log.d(activity.tag, "===========onItemSelected======" + position);
		activity.date = activity.dates.get(position);
		// The fixed label is replaced by today's date; any other label loses dashes and two fixed
		// characters, so a yyyy-MM-dd label becomes yyyyMMdd. A null entry in dates would make
		// equals throw.
		if (activity.date.equals("\u4eca\u5929")) {
			Calendar calendar = Calendar.getInstance();
			Date time = calendar.getTime();
			activity.date = DateUtil.formatDate(time, "yyyyMMdd");
		} else {
			activity.date = activity.date.replace("-", "");
			activity.date = activity.date.replace("\u5e74", "");
			activity.date = activity.date.replace("\u6708", "");
		}
		activity.loadIdleRooms(activity.date);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
