package com.zalterix.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.adapter.CirculationGalleryAdapter;

import java.util.List;

class RoomDateAdapter extends CirculationGalleryAdapter {

	final SchoolRoomStatusActivity activity;
	private final List items2;

	RoomDateAdapter(SchoolRoomStatusActivity activity, Activity context, List items, int layout, String[] from,
			int[] to, boolean isCirculation, List items2) {
		super(context, items, layout, from, to, isCirculation);
		this.activity = activity;
		this.items2 = items2;
	}

	/**
	 * The count comes from items2, while rows are built by the superclass from items. Every
	 * position must be valid in both lists.
	 */
	@Override
	public int getCount() {
		return items2.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View anotherView = super.getView(position, convertView, parent);
		// Each item is expected to be a String date label, or the cast fails.
		String item = (String) getItem(position);
		TextView dateView = (TextView) anotherView.findViewById(R.id.date_lay);
		dateView.setText(item);
		return anotherView;
	}

}
