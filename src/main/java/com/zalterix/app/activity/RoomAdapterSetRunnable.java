/*
 * Attaches the date adapter to the room status gallery on the main thread, then selects position
 * 14.
 */
package com.zalterix.app.activity;

import com.zalterix.app.adapter.CirculationGalleryAdapter;

class RoomAdapterSetRunnable implements Runnable {

	final SchoolRoomStatusActivity activity;
	private final CirculationGalleryAdapter  adapter;

	RoomAdapterSetRunnable(SchoolRoomStatusActivity activity,CirculationGalleryAdapter  adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		activity.dateGallery.setAdapter(adapter);	
		// Selecting only works after setAdapter has given the gallery items.
		activity.dateGallery.setSelection(14);
	}
}
