package com.android.app.lib.utils;

import android.view.View;

/**
 * One view of an adapter row with the value bound to it and the row's position.
 */
public class SimpleBeanAdapter$SubViewHolder {

	private final View view;
	private final Object value;
	private final int position;

	public SimpleBeanAdapter$SubViewHolder(View view, Object value, int position) {
		this.view = view;
		this.value = value;
		this.position = position;
	}

	public View getView() {
		return view;
	}

	public Object getValue() {
		return value;
	}

	public int getPosition() {
		return position;
	}
}
