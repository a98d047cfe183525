/*
 * Stand-in for the Baidu map SDK (a map renderer; nothing is drawn or fetched): a popup shown over a point, with its click listener.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick();
	}

	final BitmapDescriptor view;
	final LatLng position;
	final int yOffset;
	final OnInfoWindowClickListener listener;

	public InfoWindow(BitmapDescriptor view, LatLng position, int yOffset,
			OnInfoWindowClickListener listener) {
		this.view = view;
		this.position = position;
		this.yOffset = yOffset;
		this.listener = listener;
	}
}
