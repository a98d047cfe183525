/*
 * Binds room status rows for one part of the day into a list with four icon columns. setSchedule
 * and setPeriod choose the header time labels and which status string is read, and each bind reads
 * them, so they take effect on the next redraw. Only the first row shows the time header. Each
 * status string holds one character per column: "0" draws the empty-room icon and any other
 * character draws the occupied one. While isDataEmpty() holds, rows come straight from the base
 * adapter.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.RoomStatus;
import com.zalterix.app.model.TimeSlot;

public class ClassroomScheduleAdapter extends BaseListAdapter {
	/**
	 * Holds twelve time labels, four per period; while it is null the header texts are left
	 * untouched.
	 */
	public TimeSlot schedule;
	/**
	 * 0, 1 or 2, selecting the am, pm or night status and its block of time labels; starts at 0.
	 */
	public int period;

	public ClassroomScheduleAdapter(Context context, int i) {
		super(context, i);
		period = 0;
	}

	/**
	 * Only the exact string "0" gets the empty icon, so an empty string also gets the occupied
	 * icon.
	 */
	private void setRoomIcon(String s, ImageView imageview) {
		if (s.equals("0"))
			imageview.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.yxt_room_empty_icon));
		else
			imageview.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.yxt_room_not_empty));
	}

	/**
	 * Reads one character of the period's status, picked by which icon view is passed: icon1 reads
	 * index 0 and icon4 reads index 3. For example, pmStatus "0100" with icon2 and period 1 gives
	 * "1" and the occupied icon. The status read must be at least four characters long, or
	 * substring throws.
	 */
	private void updateRoomIcons(ImageView imageview, int i, RoomStatus roomstatus) {
		String s = "";
		switch (imageview.getId()) {
		case R.id.icon1:
			if (i == 0)
				s = roomstatus.amStatus.substring(0, 1);
			else if (i == 1)
				s = roomstatus.pmStatus.substring(0, 1);
			else if (i == 2)
				s = roomstatus.nightStatus.substring(0, 1);
			break;
		case R.id.icon2:
			if (i == 0)
				s = roomstatus.amStatus.substring(1, 2);
			else if (i == 1)
				s = roomstatus.pmStatus.substring(1, 2);
			else if (i == 2)
				s = roomstatus.nightStatus.substring(1, 2);
			break;
		case R.id.icon3:
			if (i == 0)
				s = roomstatus.amStatus.substring(2, 3);
			else if (i == 1)
				s = roomstatus.pmStatus.substring(2, 3);
			else if (i == 2)
				s = roomstatus.nightStatus.substring(2, 3);

			break;
		case R.id.icon4:
			if (i == 0)
				s = roomstatus.amStatus.substring(3, 4);
			else if (i == 1)
				s = roomstatus.pmStatus.substring(3, 4);
			else if (i == 2)
				s = roomstatus.nightStatus.substring(3, 4);
			break;
		default:
			// other views keep their background
			return;
		}
		// If period is outside 0 to 2, s stays empty and the occupied icon is drawn.
		setRoomIcon(s, imageview);
	}

	public View createPlainView(int i, View view, ViewGroup viewgroup) {
		return super.getView(i, view, viewgroup);
	}

	public void setPeriod(int i) {
		period = i;
	}

	public void setSchedule(TimeSlot timeslot) {
		schedule = timeslot;
	}

	public View createScheduleView(int i, View view, ViewGroup viewgroup) {
		ClassroomScheduleViewHolder classroomscheduleviewholder = null;
		// A null or untagged view gets a new holder and a base-class row; a tagged view reuses its
		// cached children, and only the data is rebound.
		if (view == null || view.getTag() == null) {
			classroomscheduleviewholder = new ClassroomScheduleViewHolder(this);
			view = super.getView(i, view, viewgroup);
			classroomscheduleviewholder.nameView = (TextView) view.findViewById(R.id.name);
			classroomscheduleviewholder.icon1View = (ImageView) view.findViewById(R.id.icon1);
			classroomscheduleviewholder.icon2View = (ImageView) view.findViewById(R.id.icon2);
			classroomscheduleviewholder.icon3View = (ImageView) view.findViewById(R.id.icon3);
			classroomscheduleviewholder.icon4View = (ImageView) view.findViewById(R.id.icon4);
			classroomscheduleviewholder.timeLayout = (LinearLayout) view.findViewById(R.id.time_layout);
			classroomscheduleviewholder.itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
			classroomscheduleviewholder.time1View = (TextView) view.findViewById(R.id.time1);
			classroomscheduleviewholder.time2View = (TextView) view.findViewById(R.id.time2);
			classroomscheduleviewholder.time3View = (TextView) view.findViewById(R.id.time3);
			classroomscheduleviewholder.time4View = (TextView) view.findViewById(R.id.time4);
			view.setTag(classroomscheduleviewholder);
		} else {
			classroomscheduleviewholder = (ClassroomScheduleViewHolder) view.getTag();
		}
		RoomStatus roomstatus = (RoomStatus) getItem(i);
		if (i == 0) {
			classroomscheduleviewholder.timeLayout.setVisibility(View.VISIBLE);
			classroomscheduleviewholder.itemLayout.setVisibility(View.VISIBLE);
			// Period picks four labels starting at period × 4. For example, period 2 reads
			// timePoints 8 to 11, so the array needs at least 12 entries.
			if (schedule != null)
				if (period == 0) {
					classroomscheduleviewholder.time1View
							.setText(schedule.timePoints[0]);
					classroomscheduleviewholder.time2View
							.setText(schedule.timePoints[1]);
					classroomscheduleviewholder.time3View
							.setText(schedule.timePoints[2]);
					classroomscheduleviewholder.time4View
							.setText(schedule.timePoints[3]);
				} else if (period == 1) {
					classroomscheduleviewholder.time1View
							.setText(schedule.timePoints[4]);
					classroomscheduleviewholder.time2View
							.setText(schedule.timePoints[5]);
					classroomscheduleviewholder.time3View
							.setText(schedule.timePoints[6]);
					classroomscheduleviewholder.time4View
							.setText(schedule.timePoints[7]);
				} else if (period == 2) {
					classroomscheduleviewholder.time1View
							.setText(schedule.timePoints[8]);
					classroomscheduleviewholder.time2View
							.setText(schedule.timePoints[9]);
					classroomscheduleviewholder.time3View
							.setText(schedule.timePoints[10]);
					classroomscheduleviewholder.time4View
							.setText(schedule.timePoints[11]);
				}
			classroomscheduleviewholder.nameView.setText(roomstatus.roomName);
			updateRoomIcons(classroomscheduleviewholder.icon1View, period,
					roomstatus);
			updateRoomIcons(classroomscheduleviewholder.icon2View, period,
					roomstatus);
			updateRoomIcons(classroomscheduleviewholder.icon3View, period,
					roomstatus);
			updateRoomIcons(classroomscheduleviewholder.icon4View, period,
					roomstatus);
		} else {
			// Other rows hide the header with GONE so it takes no space. Visibility is set on
			// every bind because a recycled view may come from row 0.
			classroomscheduleviewholder.timeLayout.setVisibility(View.GONE);
			classroomscheduleviewholder.itemLayout.setVisibility(View.VISIBLE);
			classroomscheduleviewholder.nameView.setText(roomstatus.roomName);
			updateRoomIcons(classroomscheduleviewholder.icon1View, period,
					roomstatus);
			updateRoomIcons(classroomscheduleviewholder.icon2View, period,
					roomstatus);
			updateRoomIcons(classroomscheduleviewholder.icon3View, period,
					roomstatus);
			updateRoomIcons(classroomscheduleviewholder.icon4View, period,
					roomstatus);
		}
		return view;
	}

	/**
	 * Every position reports id 0.
	 */
	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		return isDataEmpty() ? createPlainView(i, view, viewgroup) : createScheduleView(i, view,
				viewgroup);
	}
}
