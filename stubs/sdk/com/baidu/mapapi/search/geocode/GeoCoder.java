/*
 * Stand-in for the Baidu map SDK (geocoder; no service is reached): answers a reverse geocode with the given point, on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {

	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/** Answers later on the main thread; false when no listener is set. */
	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		if (listener == null) {
			return false;
		}
		new Handler(Looper.getMainLooper()).post(new ReverseAnswer(listener,
				new ReverseGeoCodeResult(option.location)));
		return true;
	}
}
