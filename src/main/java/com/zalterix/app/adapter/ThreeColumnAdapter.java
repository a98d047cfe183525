/*
 * Binds announcements into three-column rows: the announcement id goes to the right column and its
 * content to the left. Each row is built once by the base adapter and reused through a tagged
 * ThreeColumnViewHolder.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.Announcement;

public class ThreeColumnAdapter extends BaseListAdapter {
	public ThreeColumnAdapter(Context context, int i) {
		super(context, i);
	}

	public View createPlainView(int i, View view, ViewGroup viewgroup) {
		return super.getView(i, view, viewgroup);
	}

	public View createThreeColumnView(int i, View view, ViewGroup viewgroup) {
		ThreeColumnViewHolder holder = null;
		// Only a view tagged here is reused; others get a new holder and a base-class row.
		if (view == null || view.getTag() == null) {
			holder = new ThreeColumnViewHolder(this);
			view = super.getView(i, view, viewgroup);
			holder.rightView = (TextView) view.findViewById(R.id.item_right);
			holder.middleView = (TextView) view.findViewById(R.id.item_middle);
			holder.leftView = (TextView) view.findViewById(R.id.item_left);
			view.setTag(holder);
		} else {
			holder = (ThreeColumnViewHolder) view.getTag();
		}
		// getItem must return an Announcement here, or the cast throws.
		Announcement announcement = (Announcement) getItem(i);
		// String.valueOf turns the numeric id into text, so 42 is shown as "42".
		holder.rightView.setText(String
				.valueOf(announcement.announcementId));
		holder.leftView.setText(announcement.content);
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
		return isDataEmpty() ? createPlainView(i, view, viewgroup) : createThreeColumnView(i, view,
				viewgroup);
	}
}
