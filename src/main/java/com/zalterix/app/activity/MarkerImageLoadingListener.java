/*
 * Places one campus marker on the map once its icon image has finished loading, whether the load
 * succeeded or failed. Both outcomes parse the item's string coordinates as floats, tag the marker
 * view with the item and hand the view to addMarkerOverlay. Only the failure path swaps in a fixed
 * drawable first. Cancelled or started loads add nothing.
 */
package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalterix.app.R;
import com.zalterix.app.model.CampusInfo;

class MarkerImageLoadingListener implements ImageLoadingListener {
	
	final SchoolMapActivity activity;
	
	private final CampusInfo school;
	private final ImageView imageView;
	private final View markerView;
	
	MarkerImageLoadingListener(SchoolMapActivity schoolMapActivity, CampusInfo school, ImageView imageView,
			View markerView) {
		this.activity = schoolMapActivity;
		this.school = school;
		this.imageView = imageView;
		this.markerView = markerView;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Coordinates are held as strings; a non-numeric value makes Float.valueOf throw
		// NumberFormatException, which this callback does not catch.
		LatLng llb = new LatLng(Float.valueOf(school.lat).floatValue(), 
				Float.valueOf(school.lot).floatValue());
		// The fixed icon means a marker is still shown when its remote image cannot be fetched.
		imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_marka));
		// The tag must be set before addMarkerOverlay, which reads it back into the MarkerHolder.
		markerView.setTag(school);
		activity.addMarkerOverlay(llb, markerView);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.logDebug("onLoadingComplete");
		LatLng llb = new LatLng(Float.valueOf(school.lat).floatValue(), 
				Float.valueOf(school.lot).floatValue());
		// Unlike the failure path, the image view is left as the loader set it.
		markerView.setTag(school);
		activity.addMarkerOverlay(llb, markerView);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
