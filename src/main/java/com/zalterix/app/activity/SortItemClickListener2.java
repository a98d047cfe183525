package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking an order in CanteenActivity's sort drop-down: price from low to high, sales and time
 * from new to old.
 */
class SortItemClickListener2 implements AdapterView.OnItemClickListener {
	final CanteenActivity activity;

	SortItemClickListener2(CanteenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.orderByFlag = activity.sortKeys[position];
		activity.orderByDesc = position == 0 ? "asc" : "desc";
		activity.lastSelectedIndex = position;
		activity.sortText.setText((String) activity.sortNames.get(position));
		activity.popupWindow.dismiss();
		CanteenActivity.resetPageNum(activity);
		activity.reloadDishes();
	}
}
