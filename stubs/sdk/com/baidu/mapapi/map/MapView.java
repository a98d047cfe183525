/*
 * Stand-in for the Baidu map SDK (a map renderer; nothing is drawn or fetched): the map's view: a plain view holding its BaiduMap.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;

public class MapView extends View {

	private final BaiduMap map;
	private boolean zoomControls = true;
	private boolean resumed;

	public MapView(Context context, BaiduMapOptions options) {
		super(context);
		map = new BaiduMap(options.mapStatus);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void showZoomControls(boolean show) {
		zoomControls = show;
	}

	public void onPause() {
		resumed = false;
	}

	public void onResume() {
		resumed = true;
	}
}
