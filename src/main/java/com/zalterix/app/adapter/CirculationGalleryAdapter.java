/*
 * Shows a list as a gallery that scrolls without end. Once there are more than three items,
 * getCount reports Integer.MAX_VALUE, and getItem and getView fold each position back into the
 * list with wrapPosition. Row images are bound through a SimpleSubViewBinder backed by
 * SubViewImageProcessor.
 */
package com.zalterix.app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.lib.utils.MySimpleAdapter;
import com.android.app.lib.utils.SimpleSubViewBinder;
import com.zalterix.app.AttrIds;

import java.util.List;

public class CirculationGalleryAdapter extends MySimpleAdapter {
	private List items;

	public CirculationGalleryAdapter(Activity activity, List list, int resource, String from[], int to[],
			boolean reuseViews) {
		super(activity, list, resource, from, to, reuseViews);
		setViewBinder(new SimpleSubViewBinder(new SubViewImageProcessor()));
		items = list;
		activity.obtainStyledAttributes(AttrIds.androidTextAttrs).recycle();
	}

	public int getCount() {
		// Lists of three or fewer items report their real size and so do not wrap.
		return getItemCount() > 3 ? Integer.MAX_VALUE : getItemCount();
	}

	public Object getItem(int position) {
		return items != null && items.size() >= 1 ? items.get(wrapPosition(position)) : null;
	}

	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Log.d("----",
				(new StringBuilder("CirculationGalleryAdapter position-->> ")).append(position)
						.toString());
		return super.getView(wrapPosition(position), convertView, parent);
	}

	public int wrapPosition(int position) {
		// With 5 items, position 12 maps to 12 % 5 = 2.
		return position % getItemCount();
	}
}
