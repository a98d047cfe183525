/*
 * Handles a tap in OrderDetailActivy's drop-down. The tapped position indexes schoolNames, which
 * SchoolInfoTask fills from the getSchoolInfo reply. That entry's dNo goes into dormRoomView
 * before the popup closes.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.DeviceInfo;

/**
 * Picking a dormitory in OrderDetailActivy's drop-down fills it in.
 */
class SchoolDormClickListener implements AdapterView.OnItemClickListener {
	final OrderDetailActivy activity;

	SchoolDormClickListener(OrderDetailActivy activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dormRoomView.setText(((DeviceInfo) activity.schoolNames.get(position)).dNo);
		OrderDetailActivy.dismissPopup(activity);
	}
}
