/*
 * Stand-in for the Baidu map SDK (a map renderer; nothing is drawn or fetched): the options a map view starts with.
 */
package com.baidu.mapapi.map;

public class BaiduMapOptions {

	MapStatus mapStatus = new MapStatus.Builder().build();

	public BaiduMapOptions mapStatus(MapStatus status) {
		mapStatus = status;
		return this;
	}
}
