/*
 * Binds BikeRecord rentals into rows showing status, time, starting address and bike number. While
 * the adapter has no data, getView returns the base row instead. The row holder is cached in the
 * view tag, so recycled rows skip the lookups.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.BikeRecord;

/**
 * Lists BikeRecord rental entries. When isDataEmpty is true it falls back to the base view.
 */
public class RentStateAdapter extends BaseListAdapter {

	public RentStateAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	public View getPlainView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	/**
	 * The holder fields map as follows: name shows received.time, time shows startingAddr, phone
	 * shows bicycleNum, each in the view with the listed id.
	 */
	public View getRentView(int position, View convertView, ViewGroup parent) {
		ListItemHolder holder = null;
		// A fresh or untagged view, such as one from the empty-data path, gets a new holder rather
		// than a failed cast.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ListItemHolder(this);
			convertView = super.getView(position, convertView, parent);
			holder.icon = ((ImageView) convertView.findViewById(R.id.state_info_icon));
			holder.title = ((TextView) convertView.findViewById(R.id.state_info));
			holder.time = ((TextView) convertView.findViewById(R.id.rent_address));
			holder.phone = ((TextView) convertView.findViewById(R.id.car_content));
			holder.name = ((TextView) convertView.findViewById(R.id.repair_time));
			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}
		BikeRecord received = (BikeRecord) getItem(position);
		String status = received.status;
		// Status "2" shows returned in grey. Any other non-null status shows renting in green. A
		// null status clears the status text and icon.
		if (status != null) {
			if ("2".equals(received.status)) {
				holder.title.setTextColor(Color.parseColor("#aaaaaa"));
				holder.icon.setImageResource(R.drawable.yxt_y_baoxiu_icon_state3);
				holder.title.setText("已还车");
			} else {
				holder.title.setTextColor(Color.parseColor("#6bc277"));
				holder.icon.setImageResource(R.drawable.yxt_y_baoxiu_icon_state2);
				holder.title.setText("租赁中");
			}
		} else {
			// Both must be cleared, because a recycled row may still show the previous record's
			// status.
			holder.title.setText("");
			holder.icon.setImageDrawable(null);
		}
		holder.name.setText(received.time);
		holder.time.setText(received.startingAddr);
		holder.phone.setText(received.bicycleNum);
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
		return getRentView(position, convertView, parent);
	}
}
