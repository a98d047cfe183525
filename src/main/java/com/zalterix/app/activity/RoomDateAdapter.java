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
	private final List countItems;

	RoomDateAdapter(SchoolRoomStatusActivity activity, Activity context, List items, int layout, String[] from,
			int[] to, boolean isCirculation, List countItems) {
		super(context, items, layout, from, to, isCirculation);
		this.activity = activity;
		this.countItems = countItems;
	}

	/**
	 * The count comes from countItems, while rows are built by the superclass from items. Every
	 * position must be valid in both lists.
	 */
	@Override
	public int getCount() {
		return countItems.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = super.getView(position, convertView, parent);
		// Each item is expected to be a String date label, or the cast fails.
		String item = (String) getItem(position);
		TextView dateView = (TextView) rowView.findViewById(R.id.date_lay);
		dateView.setText(item);
		return rowView;
	}

}
