/*
 * Makes a tapped gallery item the selected one, with animation, so the gallery's item-selected
 * listener, if one is set, handles the date change.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

class RoomItemClickListener implements AdapterView.OnItemClickListener {

	final SchoolRoomStatusActivity activity;

	RoomItemClickListener(SchoolRoomStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dateGallery.setSelection(position, true);
	}
}
