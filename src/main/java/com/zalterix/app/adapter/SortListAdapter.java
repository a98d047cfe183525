/*
 * Shows the shop's goods categories as plain text rows. The row at the selected position gets a
 * white background and every other row gets grey.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.IdNameItem;

/**
 * The goods categories (IdNameItem) of the shop's side list; the selected one is highlighted.
 */
public class SortListAdapter extends BaseListAdapter {
	/**
	 * Read on every getView call. After changing it, redraw the list (for example with
	 * notifyDataSetChanged) so the highlight moves.
	 */
	public int selected = 0;

	public SortListAdapter(Context context) {
		super(context, R.layout.yxt_drop_list_item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		if (!isDataEmpty()) {
			TextView name = (TextView) v.findViewById(R.id.litem_name);
			name.setText(((IdNameItem) getItem(position)).itemName);
			// The background is set in both cases because a recycled row would otherwise keep the
			// colour of the position it last showed.
			v.setBackgroundColor(position == selected ? Color.WHITE : Color.parseColor("#EEEEEE"));
		}
		return v;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
