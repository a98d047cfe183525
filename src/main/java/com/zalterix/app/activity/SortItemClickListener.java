/*
 * Switches FruitActivity from keyword search to category listing. The tapped row is highlighted,
 * its itemId becomes goodsType, searching is cleared and the list reloads from page 1.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.IdNameItem;

/**
 * Picking a category in FruitActivity's side list lists its goods.
 */
class SortItemClickListener implements AdapterView.OnItemClickListener {
	final FruitActivity activity;

	SortItemClickListener(FruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.sortAdapter.isDataEmpty()) {
			return;
		}
		activity.sortAdapter.selected = position;
		activity.sortAdapter.notifyDataSetChanged();
		// itemId must parse as an int; otherwise parseInt throws NumberFormatException after the
		// highlight has already moved.
		activity.goodsType = Integer.parseInt(((IdNameItem) activity.sortAdapter.getItem(position)).itemId);
		activity.searching = false;
		activity.pageNum = 1;
		activity.reload();
	}
}
