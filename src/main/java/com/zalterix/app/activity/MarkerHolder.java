/*
 * Pairs a map marker with its campus item so a tapped marker can be traced back to that item.
 */
package com.zalterix.app.activity;

import com.baidu.mapapi.map.Marker;
import com.zalterix.app.model.CampusInfo;

class MarkerHolder {
	final SchoolMapActivity activity;

	MarkerHolder(SchoolMapActivity activity) {
		this.activity = activity;
	}

	Marker marker;
	CampusInfo item;

	/**
	 * Every holder hashes alike, which stays consistent with equals comparing only marker
	 * references.
	 */
	@Override
	public int hashCode() {
		int result = 0;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof MarkerHolder))
			return false;
		MarkerHolder other = (MarkerHolder) obj;
		if (marker != other.marker)
			return false;
		return true;
	}

}
