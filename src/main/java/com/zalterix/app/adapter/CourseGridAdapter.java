package com.zalterix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalterix.app.R;

/**
 * Header cells of the timetable: one cell per weekday, each holding the text view R.id.day that
 * LinearLayoutForListView.bindCalendarItems fills with the date or the weekday name.
 */
public class CourseGridAdapter extends BaseAdapter {

	private static final int DAYS = 7;
	private final Context context;

	public CourseGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return DAYS;
	}

	@Override
	public Object getItem(int position) {
		return Integer.valueOf(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.yxt_course_day_item, parent, false);
		}
		return convertView;
	}
}
