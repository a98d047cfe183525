/*
 * Handles a tap on one row of the school dialog by passing that row's CampusLocation to
 * locateSchool and then closing the dialog.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.model.CampusLocation;
import com.zalterix.app.view.ItemListDialog;

class SchoolMapDistrictClickListener implements View.OnClickListener {
	private final ItemListDialog dialog;
	final SchoolMapActivity activity;

	SchoolMapDistrictClickListener(SchoolMapActivity activity, ItemListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a CampusLocation or null, since any other type throws
		// ClassCastException.
		CampusLocation location = (CampusLocation) v.getTag();
		activity.locateSchool(location);
		dialog.dismiss();
	}
}
