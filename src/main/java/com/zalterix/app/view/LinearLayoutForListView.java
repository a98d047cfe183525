/*
 * A LinearLayout that creates one child per adapter row, without view recycling, and rebuilds all
 * children on each bind. setAdapter must be called before either bind method.
 */
package com.zalterix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.utils.DateUtil;

import java.util.Calendar;

public class LinearLayoutForListView extends LinearLayout {
	private BaseAdapter adapter;
	private OnClickListener itemClickListener = null;

	public LinearLayoutForListView(Context context) {
		super(context);
	}

	public LinearLayoutForListView(Context context, AttributeSet set) {
		super(context, set);
	}

	public void bindItems() {
		int count = adapter.getCount();
		this.removeAllViews();

		for (int i = 0; i < count; i++) {
			// Passing null as convertView makes the adapter build a fresh view for every row.
			View view = adapter.getView(i, null, null);
			if (this.itemClickListener != null) {
				view.setOnClickListener(itemClickListener);
			}

			this.addView(view, i);

		}
		Log.d("LinearLayoutForListView", "bindLinearLayout");
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	public void bindCalendarItems(Calendar calendarFrom,boolean isWeekView) {
		
		int count = adapter.getCount();
		this.removeAllViews();

		TextView textView;
		LayoutParams params = new LayoutParams(0, LayoutParams.FILL_PARENT);
		// The clone keeps the caller's calendar unchanged while c advances one day per row, so row
		// i shows the date i days after calendarFrom.
		Calendar c = (Calendar) calendarFrom.clone();
		for (int i = 0; i < count; i++) {
			View view = adapter.getView(i, null, null);
			textView=(TextView) view.findViewById(R.id.day);
			if (isWeekView) {
				textView.setText(DateUtil.getWeekdayName(c));
			} else {
				textView.setText(DateUtil.getDayOfMonth(c));
			}
			
			DateUtil.nextDay(c);
			
			// All rows share one params object with width 0 and weight 1, so in a horizontal
			// layout they split the width equally.
			params.weight = 1.0f;
			view.setLayoutParams(params);
			
			if (this.itemClickListener != null) {
				view.setOnClickListener(itemClickListener);
			}

			this.addView(view, i);

		}
		Log.d("LinearLayoutForListView", "bindLinearLayout");
	}

}
