/*
 * Builds a grid row for each item with eight cells. The first cell shows the 1-based row number;
 * the other seven are selectable cells wired to GridItemClickListener. selectedView holds the
 * single selected cell across all rows, is shared with that listener, and is reset by
 * clearSelection. Cell views come from ids layout_item0 to layout_item7, resolved by name.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.app.utils.ResourceHelper;

public class SelectableGridAdapter extends BaseListAdapter {
	View selectedView;

	public SelectableGridAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	/**
	 * Cell 0 gets position+1, so row 0 shows "1". Cells 1 to 7 get the row position as their tag,
	 * and their first child label gets x-1. For example, cell 3 of row 4 is tagged 4 and its label
	 * 2. A new click listener is created on every bind.
	 */
	private void bindCells(int position, GridCellHolder holder) {
		int x;
		int lastId = 8;
		for (x = 0; x < lastId; x++) {
			View v;
			if (x == 0) {
				v = (View) holder.cells.get(x);
				TextView text = (TextView) v;
				text.setText(String.valueOf(position + 1));
			} else {
				v = (View) holder.cells.get(x);
				v.setTag(Integer.valueOf(position));
				v = (View) holder.cells.get(x);
				getCellLabel(v).setTag(Integer.valueOf(x - 1));
				v = (View) holder.cells.get(x);
				v.setOnClickListener(new GridItemClickListener(this));
			}
		}
	}

	/**
	 * Each cell must be a LinearLayout whose first child is a TextView; otherwise the casts throw.
	 */
	final TextView getCellLabel(View v) {
		LinearLayout layout = (LinearLayout) v;
		TextView label = (TextView) layout.getChildAt(0);
		return label;
	}

	public View getPlainView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	/**
	 * Null while nothing is selected.
	 */
	public LinearLayout getSelectedLayout() {
		return (LinearLayout) this.selectedView;
	}

	public View getGridView(int position, View convertView, ViewGroup parent) {
		int x;
		GridCellHolder holder;
		int lastId = 8;
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new GridCellHolder(this);
			convertView = super.getView(position, convertView, parent);
			for (x = 0; x < lastId; x++) {
				// Ids are resolved by name at runtime, so the row layout must define layout_item0
				// through layout_item7.
				int itemId = ResourceHelper.getResourceId(this.context, "layout_item" + x, "id");
				View v = convertView.findViewById(itemId);
				holder.cells.add(v);
			}
			convertView.setTag(holder);
		} else {
			holder = (GridCellHolder) convertView.getTag();
		}
		bindCells(position, holder);
		return convertView;
	}

	/**
	 * Deselects the tracked cell and forgets it, so the next tap starts a fresh selection instead
	 * of opening the course list.
	 */
	public void clearSelection() {
		if (this.selectedView != null) {
			this.selectedView.setSelected(false);
			this.selectedView = null;
		}
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty()) {
			return getPlainView(position, convertView, parent);
		}
		return getGridView(position, convertView, parent);
	}
}
