/*
 * Lists teachers, with the name on the left and a count on the right formatted through the
 * yxt_teach_room_num string resource. It inflates its own row layout and reuses tagged rows
 * through SchoolRoomViewHolder.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.TeacherItem;

public class SchoolRoomAdapter extends BaseListAdapter {
	public SchoolRoomAdapter(Context context, int i) {
		super(context, i);
	}

	public View createPlainView(int i, View view, ViewGroup viewgroup) {
		return super.getView(i, view, viewgroup);
	}

	public View createRoomView(int i, View view, ViewGroup viewgroup) {
		SchoolRoomViewHolder holder = null;
		// A null or untagged view is inflated afresh with a null parent and given a new holder.
		if (view == null || view.getTag() == null) {
			holder = new SchoolRoomViewHolder(this);
			view = LinearLayout.inflate(context, R.layout.yxt_school_room_list_item, null);
			holder.nameView = (TextView) view.findViewById(R.id.left_lable);
			holder.numView = (TextView) view.findViewById(R.id.reght_tv);
			view.setTag(holder);
		} else {
			holder = (SchoolRoomViewHolder) view.getTag();
		}
		TeacherItem teacher = (TeacherItem) getItem(i);
		holder.nameView.setText(teacher.teacherName);
		// teacher.count is boxed and passed as the format argument of that resource.
		holder.numView.setText(context.getString(R.string.yxt_teach_room_num,
				Integer.valueOf(teacher.count)));
		return view;
	}

	/**
	 * Every position reports id 0.
	 */
	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		return isDataEmpty() ? createPlainView(i, view, viewgroup)
				: createRoomView(i, view, viewgroup);
	}
}
