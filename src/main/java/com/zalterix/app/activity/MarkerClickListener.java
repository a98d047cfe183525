/*
 * Shows a text bubble over a tapped map marker, naming the campus item whose holder owns that
 * marker.
 */
package com.zalterix.app.activity;

import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zalterix.app.R;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final SchoolMapActivity activity;

	MarkerClickListener(SchoolMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		activity.logDebug("setOnMarkerClickListener = ");
		Button button = new Button(activity.getApplicationContext());
		button.setBackgroundResource(R.drawable.popup);
		button.setTextColor(activity.getResources().getColor(R.color.black));
		// Holders are matched by marker reference; a marker with no holder gets no bubble, and if
		// several holders share one marker the last match's window ends up in infoWindow.
		for (int i = 0; i < activity.markers.size(); i++) {
			MarkerHolder markerHolder = activity.markers.get(i);
			if (markerHolder != null) {
				if (marker == markerHolder.marker) {
					button.setText(markerHolder.item.name);
					InfoWindow.OnInfoWindowClickListener inListener = new InfoWindowClickListener(this);
					LatLng ll = marker.getPosition();
					activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -47, inListener);
					activity.baiduMap.showInfoWindow(activity.infoWindow);
				}
			}
		}
		// Returning true marks the tap as handled, so the map does not run its own marker click
		// handling.
		return true;
	}
}
