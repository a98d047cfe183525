package com.android.app.lib.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * A list adapter over maps or beans: each row is inflated from the layout, and the value under
 * each from[i] (map key or public field) is shown in the view to[i] (text, or image resource id);
 * a view binder may take a value first.
 */
public class MySimpleAdapter extends BaseAdapter {

	private final Context context;
	private final List data;
	private final int resource;
	private final String[] from;
	private final int[] to;
	private final boolean reuseViews;
	private SimpleSubViewBinder viewBinder;

	public MySimpleAdapter(Context context, List data, int resource, String[] from, int[] to) {
		this(context, data, resource, from, to, true);
	}

	/** @param reuseViews whether getView reuses the recycled row it is given */
	public MySimpleAdapter(Context context, List data, int resource, String[] from, int[] to,
			boolean reuseViews) {
		this.context = context;
		this.data = data;
		this.resource = resource;
		this.from = from;
		this.to = to;
		this.reuseViews = reuseViews;
	}

	public void setViewBinder(SimpleSubViewBinder viewBinder) {
		this.viewBinder = viewBinder;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = reuseViews && convertView != null ? convertView
				: LayoutInflater.from(context).inflate(resource, parent, false);
		Object item = getItem(position);
		for (int i = 0; i < from.length && i < to.length; i++) {
			View view = row.findViewById(to[i]);
			if (view != null) {
				bind(view, valueOf(item, from[i]), position);
			}
		}
		return row;
	}

	private void bind(View view, Object value, int position) {
		if (viewBinder != null
				&& viewBinder.bind(new SimpleBeanAdapter$SubViewHolder(view, value, position))) {
			return;
		}
		if (value == null) {
			return;
		}
		if (view instanceof TextView) {
			((TextView) view).setText(String.valueOf(value));
		} else if (view instanceof ImageView && value instanceof Integer) {
			((ImageView) view).setImageResource((Integer) value);
		}
	}

	/** The map value or public field named key, or null. */
	private static Object valueOf(Object item, String key) {
		if (item instanceof Map) {
			return ((Map) item).get(key);
		}
		if (item == null) {
			return null;
		}
		try {
			Field field = item.getClass().getField(key);
			return field.get(item);
		} catch (Exception e) {
			return null;
		}
	}
}
