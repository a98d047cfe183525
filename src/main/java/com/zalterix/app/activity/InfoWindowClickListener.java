/*
 * Hides the map's info window when the user taps it, reaching the map through the marker listener
 * that built this window.
 */
package com.zalterix.app.activity;

import com.baidu.mapapi.map.InfoWindow;

class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
	final MarkerClickListener clickListener;

	InfoWindowClickListener(MarkerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onInfoWindowClick() {
		clickListener.activity.baiduMap.hideInfoWindow();
	}
}
