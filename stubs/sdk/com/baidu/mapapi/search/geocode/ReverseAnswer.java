/*
 * Stand-in for the Baidu map SDK (geocoder; no service is reached): hands a reverse geocode answer to the listener.
 */
package com.baidu.mapapi.search.geocode;

class ReverseAnswer implements Runnable {

	private final OnGetGeoCoderResultListener listener;
	private final ReverseGeoCodeResult result;

	ReverseAnswer(OnGetGeoCoderResultListener listener, ReverseGeoCodeResult result) {
		this.listener = listener;
		this.result = result;
	}

	@Override
	public void run() {
		listener.onGetReverseGeoCodeResult(result);
	}
}
