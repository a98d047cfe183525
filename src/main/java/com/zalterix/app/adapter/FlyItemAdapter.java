/*
 * Binds HomeMenuItem entries into rows that show a title, a content line and an icon taken from a
 * drawable resource id. getView returns the base adapter's row while there is no data and a
 * holder-based row otherwise. The holder is cached in the row's tag, so recycled rows skip the
 * view lookups.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.HomeMenuItem;

/**
 * Lists HomeMenuItem entries with a title, content and icon. When isDataEmpty is true it falls back
 * to the base view.
 */
public class FlyItemAdapter extends BaseListAdapter {

	public FlyItemAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	public View getPlainView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	public View getFlyView(int position, View convertView, ViewGroup parent) {
		FlyItemHolder holder = null;
		// A view with no tag has no holder yet, for example one built by the empty-data path, so
		// it is inflated again rather than cast.
		if (convertView == null || convertView.getTag() == null) {
			convertView = super.getView(position, convertView, parent);
			holder = new FlyItemHolder(this);
			holder.titleView = ((TextView) convertView.findViewById(R.id.item_title));
			holder.contentView = ((TextView) convertView.findViewById(R.id.item_content));
			holder.iconView = ((ImageView) convertView.findViewById(R.id.fly_icon));
			convertView.setTag(holder);
		} else {
			holder = (FlyItemHolder) convertView.getTag();
		}
		HomeMenuItem item = (HomeMenuItem) getItem(position);
		holder.titleView.setText(item.title);
		holder.contentView.setText(item.content);
		holder.iconView.setTag(Integer.valueOf(position));
		holder.iconView.setImageDrawable(convertView.getResources().getDrawable(item.icon));
		return convertView;
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty()) {
			return getPlainView(position, convertView, parent);
		}
		return getFlyView(position, convertView, parent);
	}
}
