/*
 * Base for list adapters that hold an untyped List and swap in a single placeholder row when it is
 * null or empty. Subclasses check isDataEmpty in their getView, call this getView to inflate
 * either the shared empty layout or their own row layout, and then bind the row themselves.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.lib.utils.ImageUtil;
import com.zalterix.MApp;
import com.zalterix.app.R;

import java.util.List;

public abstract class BaseListAdapter extends BaseAdapter {
	public Context context;
	public List items;
	public final String logTag = this.getClass().getSimpleName();
	private int layoutId;
	public TextView titleView;
	public ImageView headerImage;
	public String emptyMessage = "暂无数据";
	public boolean emptyMessageShown = false;

	public boolean showFooter = false;

	public BaseListAdapter(Context context, int layoutId) {
		this.context = context;
		this.layoutId = layoutId;
	}
	
	/**
	 * Passes a DelayShowEmptyTask for the placeholder view, with 1500, to the application handler;
	 * only getView calls it, once for each placeholder it inflates.
	 */
	public void delayHideView(View v){
		MApp.getHandler().post(new DelayShowEmptyTask(this, v), 1500);
	}

	public void setEmptyInfo(String msg, boolean shown) {
		this.emptyMessage = msg;
		this.emptyMessageShown = shown;
	}

	public void setData(List items) {
		this.items = items;
	}

	public void setShowFooter(boolean showFooter) {
		this.showFooter = showFooter;
	}

	public List getData() {
		return items;
	}

	public void clearData() {
		if (items != null)
			items.clear();
	}

	public boolean isDataEmpty() {
		return getData() == null || getData().isEmpty();
	}

	// A single placeholder row is shown when there is no data
	@Override
	public int getCount() {
		// Example: items null or empty gives 1, so the list still asks for the placeholder row;
		// five items give 5.
		return (isDataEmpty() || getData().isEmpty()) ? 1 : items.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns null while the placeholder row is showing, so position 0 must not be bound as
		// data then.
		return (items == null || items.isEmpty()) ? null : items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		// convertView is never reused here: each call inflates a fresh view with no parent, so
		// subclasses call this only when they have no reusable row.
		if (isDataEmpty()) {
			v = ImageUtil.inflate(R.layout.yxt_empty_layout, null);
			v.setOnTouchListener(new EmptyTouchListener(this));
			
			delayHideView(v);
		} else {
			v = ImageUtil.inflate(layoutId, null);
		}
		return v;
	}
}
