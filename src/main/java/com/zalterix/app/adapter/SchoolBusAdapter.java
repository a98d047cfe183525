/*
 * Lists announcements by title. It inflates its own yxt_schoolbus_list_item layout rather than
 * taking the row from the base adapter, and a tagged SchoolBusViewHolder lets recycled rows skip
 * the lookup.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.Announcement;

public class SchoolBusAdapter extends BaseListAdapter {
	public SchoolBusAdapter(Context context, int i) {
		super(context, i);
	}

	public View createPlainView(int i, View view, ViewGroup viewgroup) {
		return super.getView(i, view, viewgroup);
	}

	public View createSchoolBusView(int i, View view, ViewGroup viewgroup) {
		SchoolBusViewHolder holder = null;
		// Only a view tagged here is reused; a null or untagged view is replaced by a fresh
		// inflation.
		if (view == null || view.getTag() == null) {
			holder = new SchoolBusViewHolder(this);
			// With a null parent, the layout root's parameters are not generated against the list.
			view = LinearLayout.inflate(context, R.layout.yxt_schoolbus_list_item, null);
			holder.titleView = (TextView) view.findViewById(R.id.item_title);
			view.setTag(holder);
		} else {
			holder = (SchoolBusViewHolder) view.getTag();
		}
		Announcement announcement = (Announcement) getItem(i);
		holder.titleView.setText(announcement.title);
		return view;
	}

	/**
	 * Every position reports id 0.
	 */
	public long getItemId(int i) {
		return 0L;
	}

	/**
	 * Falls back to the base row while isDataEmpty() holds.
	 */
	public View getView(int i, View view, ViewGroup viewgroup) {
		return isDataEmpty() ? createPlainView(i, view, viewgroup) : createSchoolBusView(i, view,
				viewgroup);
	}
}
