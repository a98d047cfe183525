/*
 * Stand-in for the Baidu map SDK (geocoder; no service is reached): the answer for a point.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

	private final LatLng location;

	ReverseGeoCodeResult(LatLng location) {
		this.location = location;
		if (location == null) {
			error = ERRORNO.RESULT_NOT_FOUND;
		}
	}

	public LatLng getLocation() {
		return location;
	}
}
