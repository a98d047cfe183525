/*
 * Caches the name, four icons, four time labels and two layouts of one schedule row, so rebinding
 * a recycled view needs no findViewById; it also keeps the adapter that built it.
 */
package com.zalterix.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ClassroomScheduleViewHolder {
	final ClassroomScheduleAdapter adapter;
	TextView nameView;
	ImageView icon1View;
	ImageView icon2View;
	ImageView icon3View;
	ImageView icon4View;
	LinearLayout timeLayout;
	LinearLayout itemLayout;
	TextView time1View;
	TextView time2View;
	TextView time3View;
	TextView time4View;

	ClassroomScheduleViewHolder(ClassroomScheduleAdapter scheduleAdapter) {
		super();
		adapter = scheduleAdapter;
	}
}
